package pay.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import org.bouncycastle.util.encoders.Base64;

/**
 * Signs request content with the merchant's RSA private key (Base64 PKCS#8) as SHA256WithRSA, and
 * returns the signature in Base64.
 */
public class Signer {
    public String sign(String content, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey)));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes(CharsetConstants.UTF8_CHARSET));
            return Base64.toBase64String(signature.sign());
        } catch (Exception e) {
            throw new RuntimeException("签名遭遇异常，reason=" + e.getMessage(), e);
        }
    }
}
