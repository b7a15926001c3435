package security.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

import coroutines.CoroutineLaunchKt;
import image.ImageTypeUtil;
import keyfactory.PublicKeyConverter;
import payload.Packet;
import util.ByteArrays;
import x509.KeyInfo;

/**
 * Key material lives in a transient field. Serialization stores only the X.509 bytes from
 * getEncoded.
 */
public final class PublicKeyImpl implements PublicKey {

    private static final long serialVersionUID = 1L;
    public transient Packet publicKeyParams; // 公钥参数

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        // Mirrors writeObject: default fields first, then the encoded key as one byte array.
        byte[] encodedKey = (byte[]) in.readObject();
        KeyInfo keyInfo = KeyInfo.parse(encodedKey); // 解析编码的公钥数据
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
            // Equality uses the params length and bytes, the same fields hashCode mixes.
            return this.publicKeyParams.length == that.publicKeyParams.length &&
                    Arrays.equals(ByteArrays.copy(this.publicKeyParams.bytes), ByteArrays.copy(that.publicKeyParams.bytes));
        }

        return false;
    }

    @Override
    public String getAlgorithm() {
        // The name depends only on the params length.
        return ImageTypeUtil.nameOf(publicKeyParams.length);
    }

    @Override
    public byte[] getEncoded() {
        try {
            KeyInfo keyInfo = CoroutineLaunchKt.createPublicKeyInfo(publicKeyParams);
            return keyInfo.encode();
        } catch (IOException e) {
            // Encoding failures yield null; writeObject then writes null.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "X.509"; // PublicKey 的编码格式为 X.509
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(ByteArrays.copy(publicKeyParams.bytes)) * 37 + publicKeyParams.length;
    }
}
