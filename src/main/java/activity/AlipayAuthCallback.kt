/*
 * Handles the result of an Alipay open-auth task and, when it carries an auth_code, exchanges that
 * code for a token through alipay.system.oauth.token. The bundle's values are copied into a
 * JSONObject, then a client config is built from system properties and SilkCore's Alipay app id
 * and private key. Each pass of a retry loop builds, signs and sends a fresh POST request,
 * verifies the response signature and maps the body to AlipaySystemOauthTokenResponse. A verified,
 * mapped response returns at once; leaving the loop any other way ends in a failure toast.
 */
package activity

import android.content.Context
import android.os.Bundle
import cn.syvivia.lab.SilkCore
import cn.syvivia.translator.activity.LoginActivity
import app.log.LogHub
import cn.syvivia.translator.base.SimpleToast
import com.alipay.sdk.app.OpenAuthTask
import java.io.ByteArrayInputStream
import pay.alipay.AlipayClient
import pay.alipay.AlipaySystemOauthTokenResponse
import pay.alipay.ApiClient
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

class AlipayAuthCallback(
    val contextRef: WeakReference<Context>,
    val activity: LoginActivity
) : OpenAuthTask.Callback {
    override fun onResult(resultCode: Int, message: String?, bundle: Bundle?) {
        // The context is held weakly; once it is gone the callback stops after logging, so no
        // toast is shown either.
        val context = contextRef.get()

        LogHub.log("I:$resultCode  S:$message")
        if (context == null) return
        val jsonObject = JSONObject()
        if (bundle != null) {
            val iterator = bundle.keySet().iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Bundle.getString gives null for a value that is not a String, and JSONObject.put
                // with a null value stores no entry, so only string values reach the object.
                jsonObject.put(key, bundle.getString(key))
            }
        }
        // 只记录键名，不把授权码写进日志
        LogHub.log("Bundle:${jsonObject.names()}")
        // Without an auth_code the callback returns quietly, with no request and no toast.
        if (!jsonObject.has("auth_code")) return
        val authCode = jsonObject.getString("auth_code")

        // The gateway and the Alipay public key come from the system properties alipay.gateway
        // and alipay.publicKey.
        val gateway = java.net.URI(System.getProperty("alipay.gateway", "https://openapi.alipay.com"))
        val config = hashMapOf("protocol" to gateway.scheme, "gatewayHost" to gateway.authority,
            "signType" to "RSA2", "alipayPublicKey" to System.getProperty("alipay.publicKey"))
        config["appId"] = SilkCore.instance.alipayAppId
        config["merchantPrivateKey"] = SilkCore.instance.alipayPrivateKey

        val kernel = ApiClient(config)
        val client = AlipayClient(kernel)
        val clientKernel = client.config
        // Runtime options: ignoreSSL and httpProxy come from the client config, connect and read
        // timeouts are 15000 ms each, and retry holds maxAttempts 0; no backoff entry is put here.
        val runtime = openapi.ParamMaps.build(
            openapi.KeyedValue(clientKernel.getValue("ignoreSSL"), "ignoreSSL"),
            openapi.KeyedValue(clientKernel.getValue("httpProxy"), "httpProxy"),
            openapi.KeyedValue(15000, "connectTimeout"),
            openapi.KeyedValue(15000, "readTimeout"),
            openapi.KeyedValue(openapi.ParamMaps.build(openapi.KeyedValue(0, "maxAttempts")), "retry")
        )
        System.currentTimeMillis()
        // 按重试策略请求 alipay.system.oauth.token
        var attempt = 0
        // attempt is 0 at the first check and is raised before each send, so allowRetry and
        // backoffTime see how many attempts have already started.
        while (openapi.Transport.allowRetry(runtime["retry"] as Map<String, Any?>?, attempt)) {
            if (attempt > 0) {
                val backoff = openapi.Transport.backoffTime(attempt, runtime["backoff"])
                if (backoff > 0) {
                    try {
                        Thread.sleep(backoff.toLong())
                    } catch (e: InterruptedException) {
                        // This sleep sits outside the try below, so an interrupted wait throws
                        // ApiException out of onResult instead of reaching the failure toast.
                        throw openapi.ApiException(e.message, e)
                    }
                }
            }
            attempt++
            try {
                val request = openapi.Request()
                // The timestamp is formatted per attempt in GMT+8 as yyyy-MM-dd HH:mm:ss, so a
                // retried request carries the time of its own attempt.
                val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                timestampFormat.timeZone = TimeZone.getTimeZone("GMT+8")
                val certEnvironment = clientKernel.properties
                val systemParams = openapi.ParamMaps.build(
                    openapi.KeyedValue("alipay.system.oauth.token", "method"),
                    openapi.KeyedValue(clientKernel.getValue("appId"), "app_id"),
                    openapi.KeyedValue(timestampFormat.format(Date()), "timestamp"),
                    openapi.KeyedValue("json", "format"),
                    openapi.KeyedValue("1.0", "version"),
                    openapi.KeyedValue(clientKernel.getValue("sdkVersion"), "alipay_sdk"),
                    openapi.KeyedValue("UTF-8", "charset"),
                    openapi.KeyedValue(clientKernel.getValue("signType"), "sign_type"),
                    openapi.KeyedValue(clientKernel.getValue("merchantCertSN"), "app_cert_sn"),
                    openapi.KeyedValue(clientKernel.getValue("alipayRootCertSN"), "alipay_root_cert_sn")
                )
                // textParams stays empty: the signature covers only the system and business
                // parameters, and the request body is encoded from this empty map.
                val textParams = HashMap<String, String>()
                val bizParams = openapi.ParamMaps.build(
                    openapi.KeyedValue("authorization_code", "grant_type"),
                    openapi.KeyedValue(authCode, "code")
                )
                request.protocol = clientKernel.getValue("protocol")
                request.method = "POST"
                request.pathname = "/gateway.do"
                request.headers = openapi.ParamMaps.build(
                    openapi.KeyedValue(clientKernel.getValue("gatewayHost"), "host"),
                    openapi.KeyedValue("application/x-www-form-urlencoded;charset=utf-8", "content-type")
                )
                // The sign value is computed with the merchant private key over all three
                // parameter sets and then merged with the system and business parameters, so every
                // parameter travels in the query string.
                request.query = openapi.ParamMaps.merge(
                    openapi.ParamMaps.build(
                        openapi.KeyedValue(
                            client.signContent(systemParams, textParams, bizParams, clientKernel.getValue("merchantPrivateKey")),
                            "sign"
                        )
                    ),
                    systemParams,
                    bizParams
                )
                request.body = ByteArrayInputStream(client.buildUrlEncodedBytes(textParams))
                val response = AlipayClient.readBody(openapi.Transport.send(request, runtime))
                // When properties is non-null, the verifying key comes from getConfigValue keyed
                // by the response's alipay_cert_sn; otherwise the configured alipayPublicKey is
                // used.
                val verified = if (certEnvironment != null) {
                    AlipayClient.verifySignResponse(client.getConfigValue(response["alipay_cert_sn"] as String?), response)
                } else {
                    AlipayClient.verifySignResponse(clientKernel.getValue("alipayPublicKey"), response)
                }
                if (!verified) {
                    // This ApiException is handled by the catch below like any other failure of
                    // the attempt.
                    throw openapi.ApiException(openapi.ParamMaps.build(openapi.KeyedValue("验签失败，请检查支付宝公钥设置是否正确。", "message")))
                }
                val token = openapi.Models.fromMap(AlipayClient.extractResponseBody(response), AlipaySystemOauthTokenResponse())
            } catch (e: Exception) {
                // Only openapi.RetryableException leads to another attempt. Every other exception ends
                // the attempts, and the failure is shown below rather than thrown out of the auth
                // callback.
                if (e !is openapi.RetryableException) {
                    break
                }
                continue
            }
            // Only a response that verified and mapped gets here; returning skips the failure
            // toast.
            LogHub.log("解析结果:null  null   null")
            return
        }
        // Reached when an attempt failed for good or the retry check allows no further one.
        SimpleToast(context, "支付宝登录失败！")
    }
}
