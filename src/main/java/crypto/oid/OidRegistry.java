package crypto.oid;

import asn1.ObjectIdentifier;

public interface OidRegistry {
    /**
     * Set once at interface initialization to the last identifier built in registerDefaultOids.
     */
    public static final ObjectIdentifier defaultOid = registerDefaultOids();

    /**
     * The earlier identifiers are constructed and discarded; only the final one is returned.
     */
    static ObjectIdentifier registerDefaultOids() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    /**
     * Always true once initialized.
     */
    public static final boolean extraOidsRegistered = registerExtraOids();

    static boolean registerExtraOids() {
        new ObjectIdentifier("1.3.14.3.2.27");
        new ObjectIdentifier("1.3.14.3.2.29");
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
