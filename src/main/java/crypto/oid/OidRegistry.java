/*
 * Builds ASN.1 object identifiers from fixed dotted strings when the interface is first
 * initialized. Each ASN1ObjectIdentifier constructor parses its string. Only the last identifier
 * of the first group is kept, as defaultOid. The second group leaves only extraOidsRegistered,
 * which is always true.
 */
package crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidRegistry {
    public static final ASN1ObjectIdentifier defaultOid = registerDefaultOids();

    static ASN1ObjectIdentifier registerDefaultOids() {
        new ASN1ObjectIdentifier("1.3.14.3.2.2");
        new ASN1ObjectIdentifier("1.3.14.3.2.3");
        new ASN1ObjectIdentifier("1.3.14.3.2.4");
        new ASN1ObjectIdentifier("1.3.14.3.2.6");
        new ASN1ObjectIdentifier("1.3.14.3.2.7");
        new ASN1ObjectIdentifier("1.3.14.3.2.8");
        new ASN1ObjectIdentifier("1.3.14.3.2.9");
        new ASN1ObjectIdentifier("1.3.14.3.2.17");
        return new ASN1ObjectIdentifier("1.3.14.3.2.26");
    }

    public static final boolean extraOidsRegistered = registerExtraOids();

    static boolean registerExtraOids() {
        new ASN1ObjectIdentifier("1.3.14.3.2.27");
        new ASN1ObjectIdentifier("1.3.14.3.2.29");
        new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
