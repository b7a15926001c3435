/*
 * Builds, signs and checks requests for a payment gateway. buildParams merges caller, business and
 * configuration parameters into one key-sorted map, with configuration winning, and serializes the
 * business parameters to JSON under biz_content. signContent joins that map into a key=value&...
 * string for the configured signer, and buildUrlEncodedBytes turns it into a URL-encoded form
 * body. On the way back, readBody parses the HTTP response into a map, extractResponseBody picks
 * the method's node, and verifySignResponse checks the RSA signature over the raw node text.
 * defaultParams and extraParams are shared by every call on one client.
 */
package pay.alipay;

import errors.BizModel;
import errors.ClientException;
import errors.HttpResponse;
import support.LibraryHelpers;
import logging.Logger;
import logging.LoggerFactory;
import support.BizModelConverter;
import support.SignLogger;
import support.SubstringUtil;

import com.google.gson.Gson;

import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class AlipayClient {
    public static final Logger LOG = LoggerFactory.getLogger(AlipayClient.class);

    /**
     * Copied into a caller's configMap for any key it lacks; see buildParams.
     */
    public final HashMap defaultParams = new HashMap();
    /**
     * Merged into the business parameters for any key they lack, so these values end up inside
     * biz_content.
     */
    public final HashMap extraParams = new HashMap();

    /**
     * Supplies the properties read by getConfigValue, the notifyUrl value and the signer used by
     * signContent.
     */
    public final ApiClient config;

    public AlipayClient(ApiClient config) {
        this.config = config;
    }

    /**
     * Reads the whole body into memory, parses it with Gson as a JSON object, then adds http_body
     * (the raw text) and a fixed method name; extractResponseBody and verifySignResponse both
     * derive the method_response key from that method entry.
     */
    public static Map readBody(HttpResponse resp) {
        InputStream body = resp.body;
        String content;
        if (body == null) {
            // Without a body, the HTTP status message is wrapped as a one-field JSON object so the
            // result is still a map.
            content = String.format("{\"message\":\"%s\"}", new Object[]{resp.message});
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (true) {
                try {
                    int len = body.read(buf);
                    if (len == -1) {
                        break;
                    }
                    baos.write(buf, 0, len);
                } catch (Exception e) {
                    throw new ClientException(e.getMessage(), e);
                }
            }
            // Bytes are decoded with the platform default charset.
            content = new String(baos.toByteArray());
        }
        Map result = (Map) (new Gson()).fromJson(content, Map.class);
        result.put("http_body", content);
        result.put("method", "alipay.system.oauth.token");
        if (body != null) {
            try {
                body.close();
            } catch (IOException e) {
                LOG.warn("关闭链接遭遇异常：" + e.getMessage(), e);
            }

        }
        return result;
    }

    // 优先取 <method>_response 节点，找不到时取 error_response 节点
    public static Map extractResponseBody(Map paramMap) {
        // Example: method a.b.c gives key a_b_c_response; the loop below scans for it, and only
        // when no entry matches does the second loop look for error_response.
        String requestKey = ((String) paramMap.get("method")).replace('.', '_') + "_response";
        Iterator iterator = paramMap.entrySet().iterator();

        Map.Entry entry;
        do {
            if (!iterator.hasNext()) {
                for (Iterator iterator1 = paramMap.entrySet().iterator(); iterator1.hasNext(); ) {
                    entry = (Map.Entry) iterator1.next();
                    if ("error_response".equals(entry.getKey())) {
                        Map map = (Map) entry.getValue();
                        map.put("http_body", paramMap.get("http_body"));
                        return map;
                    }
                }

                throw new RuntimeException("响应格式不符合预期，找不到" + requestKey + "或error_response节点");
            }

            entry = (Map.Entry) iterator.next();
        } while (!requestKey.equals(entry.getKey()));

        Map map = (Map) entry.getValue();
        // Both branches copy http_body into the returned node, so the raw text survives the
        // unwrap.
        map.put("http_body", paramMap.get("http_body"));
        return map;
    }

    /**
     * Returns the SHA256withRSA verdict for sign over the text that SubstringUtil.extract takes
     * from http_body at the method_response key, or at error_response when that key is missing;
     * any exception is logged with content, sign and key and rethrown as RuntimeException.
     */
    public static Boolean verifySignResponse(String pubKey, Map paramMap) {
        String sign = (String) paramMap.get("sign"); // 获取签名参数
        String source = (String) paramMap.get("http_body");
        String textResponseKey = ((String) paramMap.get("method")).replace('.', '_') + "_response";
        String errorKey = "error_response";
        int idx = source.indexOf(textResponseKey);
        int idx2 = source.indexOf(errorKey);
        String content = null;
        // When neither key is found, content stays null and getBytes below fails inside the try,
        // ending in the RuntimeException.
        if (idx > 0) {
            content = SubstringUtil.extract(idx, source, textResponseKey);
        } else if (idx2 > 0) {
            content = SubstringUtil.extract(idx2, source, errorKey);
        }

        Logger logger = SignLogger.LOGGER;
        boolean isVerify;
        try {
            // 通过 X.509 PublicKey 的 DER 编码数据恢复 PublicKey 对象
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // pubKey is Base64 text of a DER-encoded X.509 SubjectPublicKeyInfo; sign is Base64 as
            // well.
            byte[] encodedKey = Base64.decode(pubKey.getBytes());
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
            PublicKey key = keyFactory.generatePublic(keySpec);

            // 然后用 PublicKey 进行验签
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(key);
            // The verified bytes are the UTF-8 encoding of the extracted text, so it must match
            // what the server signed byte for byte.
            byte[] data = content.getBytes(CharsetConstants.UTF8_CHARSET);
            signature.update(data);
            isVerify = signature.verify(Base64.decode(sign.getBytes()));
        } catch (Exception ex) {
            String msg = new StringBuilder("验签遭遇异常，content=").append(content).append(" sign=").append(sign).append(" publicKey=")
                    .append(pubKey).append(" reason=").append(ex.getMessage()).toString();
            logger.error(msg, ex);
            throw new RuntimeException(msg, ex);
        }

        return isVerify;
    }

    /**
     * Reads config.properties.inverse as a map of strings; returns null when properties is absent.
     */
    public final String getConfigValue(String key) {
        GaloisMatrix conf = this.config.properties; // 配置参数的属性
        if (conf == null) return null;

        // An empty map makes iterator().next() throw NoSuchElementException; otherwise which value
        // counts as first depends on that map's iteration order.
        if (LibraryHelpers.isEmpty(key) || !((Map) conf.inverse).containsKey(key)) {
            // 键为空或不存在时，取第一个配置值
            return (String) ((Map) conf.inverse).values().iterator().next();
        }

        // 根据键获取配置值
        return (String) ((Map) conf.inverse).get(key);
    }

    /**
     * 组装系统参数、业务参数等
     *
     * @param params     请求的参数
     * @param bizParams  业务参数
     * @param configMap  配置信息
     * @return 参数集合排序后的TreeMap
     */
    public final TreeMap buildParams(Map params, HashMap bizParams, HashMap configMap) {
        // Later puts overwrite earlier ones, so precedence rises from params to biz_content to
        // configMap. Example with empty defaults: params {a=1}, bizParams {k=v}, configMap {a=2}
        // gives {a=2, biz_content={"k":"v"}}, iterated in key order.
        TreeMap sorted = new TreeMap();

        // 1. 填充配置参数至 configMap 中
        if (configMap != null) {
            // 默认参数
            for (Map.Entry entry : (Set<Map.Entry>) defaultParams.entrySet()) {
                // Writes into the caller's configMap; keys the caller already set keep their
                // values.
                if (!configMap.containsKey(entry.getKey())) {
                    configMap.put(entry.getKey(), entry.getValue());
                }
            }

            // 特殊参数 - 异步通知地址
            String key = "notifyUrl";
            // A notify_url already set by the caller wins over the configured notifyUrl.
            if (config.getValue(key) != null && !configMap.containsKey("notify_url")) {
                configMap.put("notify_url", config.getValue(key));
            }
        }

        // 全局参数
        for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
            // Writes into the caller's bizParams too; bizParams must not be null, since isEmpty
            // below is always called on it.
            if (!bizParams.containsKey(entry.getKey())) {
                bizParams.put(entry.getKey(), entry.getValue());
            }
        }

        // 公共参数
        sorted.putAll(params);

        // 业务参数
        if (!bizParams.isEmpty()) {
            HashMap result = new HashMap();

            for (Map.Entry entry : (Set<Map.Entry>) bizParams.entrySet()){
                // BizModel values pass through BizModelConverter before Gson serializes the map,
                // so models reach biz_content in converted form.
                if (entry.getValue() instanceof BizModel) {
                    result.put(entry.getKey(), BizModelConverter.convert((BizModel) entry.getValue()));
                } else {
                    result.put(entry.getKey(), entry.getValue());
                }
            }

            String bizContent = (new Gson()).toJson(result);
            // Only reached when bizParams is non-empty after merging; otherwise the map has no
            // biz_content key.
            sorted.put("biz_content", bizContent);
        }

        // 在配置参数中，配置参数最为优先
        if (configMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) configMap.entrySet()){
                sorted.put(entry.getKey(), entry.getValue());
            }
        }
        return sorted;
    }

    /**
     * 对参数签名获取签名内容
     *
     * @param params     请求的参数
     * @param bizParams  业务参数
     * @param configMap  配置信息
     * @param privateKey 私钥
     * @return 加签后对应的签名
     */
    public final String signContent(HashMap params, HashMap bizParams, HashMap configMap, String privateKey) {
        // Example: a sorted map {app_id=1, charset=, method=m} gives app_id=1&method=m, since the
        // empty charset is skipped; the string goes to config.signer with the private key.
        TreeMap config = this.buildParams(params, bizParams, configMap);

        // 拼装签名数据
        StringBuilder signStr = new StringBuilder();
        int i = 0;
        for (Map.Entry<String, String> entry : (Set<Map.Entry>) config.entrySet()){
            // 跳过空键或空值
            if (LibraryHelpers.isEmpty(entry.getKey()) || LibraryHelpers.isEmpty(entry.getValue()))
                continue;

            // i counts appended pairs rather than visited entries, so a skipped first entry leaves
            // no leading &.
            signStr.append(i == 0 ? "" : "&")
                    .append(entry.getKey()).append("=").append(entry.getValue());
            i++; // 首个参数前不加 & 符号
        }

        return this.config.signer.sign(signStr.toString(), privateKey);
    }

    /***
     * 根据请求参数构建 URLEncoded 编码的字符串内容
     *
     * @param bizParams 业务参数
     * @return 编码后的字节数据
     * @throws UnsupportedEncodingException 编码异常
     */
    public final byte[] buildUrlEncodedBytes(HashMap bizParams) throws UnsupportedEncodingException {
        // No public parameters and no configMap are passed, so defaults and notify_url are not
        // applied; the map holds at most biz_content, giving an empty body or biz_content=
        // followed by the encoded JSON.
        TreeMap config = buildParams(Collections.emptyMap(), bizParams, null);
        // 拼装签名数据
        StringBuilder signStr = new StringBuilder();

        int i = 0;
        for (Map.Entry<String, String> entry : (Set<Map.Entry>) config.entrySet()){
            // 跳过空键或空值
            if (LibraryHelpers.isEmpty(entry.getKey()) || LibraryHelpers.isEmpty(entry.getValue()))
                continue;

            // Only values are URL-encoded, in UTF-8 form encoding where a space becomes +; keys
            // are appended unchanged.
            signStr.append(i == 0 ? "" : "&")
                    .append(entry.getKey()).append("=")
                    .append(URLEncoder.encode(entry.getValue(), CharsetConstants.UTF8_CHARSET.name()));
            i++; // 首个参数前不加 & 符号
        }
        return signStr.toString().getBytes(CharsetConstants.UTF8_CHARSET);
    }
}
