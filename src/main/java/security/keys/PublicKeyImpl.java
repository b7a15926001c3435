/*
 * Wraps public key parameters as a java.security.PublicKey encoded as an X.509
 * SubjectPublicKeyInfo. The parameter field is transient: writeObject writes the encoding from
 * getEncoded, and readObject rebuilds the parameters from it through PublicKeyConverter, so
 * nothing else of the key is serialized. equals compares the parameters' length and byte content,
 * and hashCode mixes the same two values.
 */
package security.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

import support.LibraryHelpers;
import org.bouncycastle.pqc.crypto.qtesla.QTESLASecurityCategory;
import keyfactory.PublicKeyConverter;
import payload.Packet;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public final class PublicKeyImpl implements PublicKey {

    private static final long serialVersionUID = 1L;
    public transient Packet publicKeyParams; // 公钥参数

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        byte[] encodedKey = (byte[]) in.readObject();
        SubjectPublicKeyInfo keyInfo = SubjectPublicKeyInfo.getInstance(encodedKey); // 解析编码的公钥数据
        // The cast requires PublicKeyConverter to return a Packet for this key info.
        publicKeyParams = (Packet) PublicKeyConverter.createKey(keyInfo); // 根据 KeyInfo 得到公钥参数
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();

        byte[] encodedKey = getEncoded();
        out.writeObject(encodedKey);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof PublicKeyImpl) {
            PublicKeyImpl that = (PublicKeyImpl) obj;
            return this.publicKeyParams.length == that.publicKeyParams.length &&
                    Arrays.equals(org.bouncycastle.util.Arrays.clone(this.publicKeyParams.bytes), org.bouncycastle.util.Arrays.clone(that.publicKeyParams.bytes));
        }

        return false;
    }

    @Override
    public String getAlgorithm() {
        // The name depends only on publicKeyParams.length, through QTESLASecurityCategory.getName.
        return QTESLASecurityCategory.getName(publicKeyParams.length);
    }

    @Override
    public byte[] getEncoded() {
        try {
            SubjectPublicKeyInfo keyInfo = LibraryHelpers.createPublicKeyInfo(publicKeyParams);
            return keyInfo.getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "X.509"; // PublicKey 的编码格式为 X.509
    }

    @Override
    public int hashCode() {
        // Hash of the bytes times 37 plus the length, so keys equal under equals hash alike.
        return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(publicKeyParams.bytes)) * 37 + publicKeyParams.length;
    }
}
