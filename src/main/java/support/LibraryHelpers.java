package support;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.qtesla.QTESLAPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.qtesla.QTESLAPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialRingGF2;

import payload.Chunk;
import payload.Packet;

/**
 * Static helpers shared by the Alipay client, the GF(2^m) matrix and the qTESLA keys.
 */
public final class LibraryHelpers {
    /** True for null and for "". */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The product of two field elements, reduced by the field polynomial. */
    public static int multiplyElements(int a, int b, int polynomial) {
        return PolynomialRingGF2.modMultiply(a, b, polynomial);
    }

    public static PrivateKeyInfo createPrivateKeyInfo(Chunk key, ASN1Set attributes) throws IOException {
        return PrivateKeyInfoFactory.createPrivateKeyInfo(new QTESLAPrivateKeyParameters(key.length, key.bytes), attributes);
    }

    public static SubjectPublicKeyInfo createPublicKeyInfo(Packet key) throws IOException {
        return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(new QTESLAPublicKeyParameters(key.length, key.bytes));
    }
}
