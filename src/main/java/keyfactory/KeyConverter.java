/*
 * Parses a PKCS#8 private key info with BouncyCastle's PrivateKeyFactory and copies the qTESLA
 * secret and its security category into a Chunk.
 */
package keyfactory;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.qtesla.QTESLAPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

import payload.Chunk;

/**
 * Reads a qTESLA private key from its PKCS#8 form.
 */
public final class KeyConverter {
    public static Chunk createKey(PrivateKeyInfo info) throws IOException {
        // The cast throws ClassCastException if the key info holds another algorithm.
        QTESLAPrivateKeyParameters params = (QTESLAPrivateKeyParameters) PrivateKeyFactory.createKey(info);
        Chunk chunk = new Chunk();
        chunk.bytes = params.getSecret();
        // length holds the security category, not a byte count.
        chunk.length = params.getSecurityCategory();
        return chunk;
    }
}
