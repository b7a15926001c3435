/*
 * Wraps private key parameters as a java.security.PrivateKey in PKCS#8 form. Both state fields are
 * transient: writeObject stores the PrivateKeyInfo encoding from getEncoded, and readObject parses
 * it back into the parameters and the attribute set, so that encoding is the only serialized
 * state. equals and hashCode both use the parameters' length and byte content, which keeps them
 * consistent.
 */
package security.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;
import support.LibraryHelpers;
import org.bouncycastle.pqc.crypto.qtesla.QTESLASecurityCategory;
import keyfactory.KeyConverter;
import payload.Chunk;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public final class PrivateKeyImpl implements PrivateKey {

    private static final long serialVersionUID = 1L;
    public transient Chunk privateKeyParams; // 私钥参数
    /**
     * Holds the PrivateKeyInfo attribute set, which getEncoded passes back into
     * createPrivateKeyInfo so the attributes survive re-encoding.
     */
    public transient ASN1Set algorithm; // 算法标识

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        byte[] encodedKey = (byte[]) in.readObject(); // 读取序列化的密钥数据，PrivateKeyInfo
        PrivateKeyInfo privateKeyInfo = PrivateKeyInfo.getInstance(encodedKey); // 解析为 PKCS#8 格式
        algorithm = privateKeyInfo.getAttributes(); // 得到算法标识
        // KeyConverter builds the parameter object from the parsed PrivateKeyInfo; the cast
        // requires it to be a Chunk.
        privateKeyParams = (Chunk) KeyConverter.createKey(privateKeyInfo); // 根据 PrivateKeyInfo 得到私钥参数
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

        if (obj instanceof PrivateKeyImpl) {
            PrivateKeyImpl that = (PrivateKeyImpl) obj;

            return this.privateKeyParams.length == that.privateKeyParams.length &&
                    Arrays.equals(org.bouncycastle.util.Arrays.clone(this.privateKeyParams.bytes), org.bouncycastle.util.Arrays.clone(that.privateKeyParams.bytes));
        }

        return false;
    }

    @Override
    public String getAlgorithm() {
        // The name comes only from privateKeyParams.length, through
        // QTESLASecurityCategory.getName.
        return QTESLASecurityCategory.getName(privateKeyParams.length);
    }

    @Override
    public byte[] getEncoded() {
        try {
            PrivateKeyInfo privateKeyInfo = LibraryHelpers.createPrivateKeyInfo(privateKeyParams, algorithm);
            return privateKeyInfo.getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8"; // PrivateKey 的编码格式为 PKCS#8
    }

    @Override
    public int hashCode() {
        // Hash of the bytes times 37 plus the length, so keys equal under equals hash alike.
        return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(privateKeyParams.bytes)) * 37 + privateKeyParams.length;
    }
}
