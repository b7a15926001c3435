package pay.alipay;

import java.util.Map;

/**
 * The settings AlipayClient works with: values by name (appId, merchantPrivateKey,
 * alipayPublicKey, notifyUrl...), the signer, and in certificate mode the Alipay public keys by
 * certificate SN, as a Map in properties.inverse.
 */
public final class ApiClient {
    public final Map<String, String> values;
    public Signer signer = new Signer();
    public GaloisMatrix properties;

    public ApiClient(Map<String, String> values) {
        this.values = values;
    }

    public String getValue(String key) {
        return values.get(key);
    }
}
