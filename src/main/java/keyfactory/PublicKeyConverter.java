/*
 * Parses an X.509 public key info with BouncyCastle's PublicKeyFactory and copies the qTESLA
 * public data and its security category into a Packet.
 */
package keyfactory;

import java.io.IOException;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.qtesla.QTESLAPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

import payload.Packet;

/**
 * Reads a qTESLA public key from its X.509 form.
 */
public final class PublicKeyConverter {
    public static Packet createKey(SubjectPublicKeyInfo info) throws IOException {
        // The cast throws ClassCastException if the key info holds another algorithm.
        QTESLAPublicKeyParameters params = (QTESLAPublicKeyParameters) PublicKeyFactory.createKey(info);
        Packet packet = new Packet();
        packet.bytes = params.getPublicData();
        // length holds the security category, not a byte count.
        packet.length = params.getSecurityCategory();
        return packet;
    }
}
