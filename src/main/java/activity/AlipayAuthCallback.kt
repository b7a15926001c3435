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
import pay.alipay.ApiClient
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

/**
 * Receives the Alipay auth result and exchanges the returned auth code for a token. The context is
 * held weakly so that a closed screen can still be garbage-collected.
 */
class AlipayAuthCallback(
    val contextRef: WeakReference<Context>,
    val activity: LoginActivity
) : OpenAuthTask.Callback {
    override fun onResult(resultCode: Int, message: String?, bundle: Bundle?) {
        val context = contextRef.get()

        LogHub.log("I:$resultCode  S:$message")
        // This check comes after the log line so that every result code is recorded, even when the
        // context is already gone.
        if (context == null) return
        val jsonObject = JSONObject()
        if (bundle != null) {
            val iterator = bundle.keySet().iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // getString yields null for a non-string value, and JSONObject.put with null
                // removes the key, so only string entries end up in the object.
                jsonObject.put(key, bundle.getString(key))
            }
        }
        // 只记录键名，不把授权码写进日志
        LogHub.log("Bundle:${jsonObject.names()}")
        // Without a string auth_code there is nothing to exchange, so the callback ends silently.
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
        // Connect and read timeouts are 15000 ms each. The retry map is checked before every
        // attempt by the loop condition.
        val runtime = c1.c.a(
            c1.f_2(clientKernel.getValue("ignoreSSL"), "ignoreSSL"),
            c1.f_2(clientKernel.getValue("httpProxy"), "httpProxy"),
            c1.f_2(15000, "connectTimeout"),
            c1.f_2(15000, "readTimeout"),
            c1.f_2(c1.c.a(c1.f_2(0, "maxAttempts")), "retry")
        )
        System.currentTimeMillis()
        // 按重试策略请求 alipay.system.oauth.token
        var attempt = 0
        while (c1.b.a(runtime["retry"] as Map<String, Any?>?, attempt)) {
            if (attempt > 0) {
                val backoff = c1.b.d(attempt, runtime["backoff"])
                if (backoff > 0) {
                    try {
                        Thread.sleep(backoff.toLong())
                    } catch (e: InterruptedException) {
                        throw c1.d_2(e.message, e)
                    }
                }
            }
            // The counter is raised before the request, so the first pass never sleeps and every
            // later pass waits for the backoff.
            attempt++
            try {
                val request = c1.g_2()
                val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // The timestamp is always written as "yyyy-MM-dd HH:mm:ss" in GMT+8, whatever the
                // device time zone is.
                timestampFormat.timeZone = TimeZone.getTimeZone("GMT+8")
                val certEnvironment = clientKernel.properties
                val systemParams = c1.c.a(
                    c1.f_2("alipay.system.oauth.token", "method"),
                    c1.f_2(clientKernel.getValue("appId"), "app_id"),
                    c1.f_2(timestampFormat.format(Date()), "timestamp"),
                    c1.f_2("json", "format"),
                    c1.f_2("1.0", "version"),
                    c1.f_2(clientKernel.getValue("sdkVersion"), "alipay_sdk"),
                    c1.f_2("UTF-8", "charset"),
                    c1.f_2(clientKernel.getValue("signType"), "sign_type"),
                    c1.f_2(clientKernel.getValue("merchantCertSN"), "app_cert_sn"),
                    c1.f_2(clientKernel.getValue("alipayRootCertSN"), "alipay_root_cert_sn")
                )
                val textParams = HashMap<String, String>()
                val bizParams = c1.c.a(
                    c1.f_2("authorization_code", "grant_type"),
                    c1.f_2(authCode, "code")
                )
                request.a = clientKernel.getValue("protocol")
                request.b = "POST"
                request.c = "/gateway.do"
                request.e = c1.c.a(
                    c1.f_2(clientKernel.getValue("gatewayHost"), "host"),
                    c1.f_2("application/x-www-form-urlencoded;charset=utf-8", "content-type")
                )
                // The body carries the signature plus the system and business params. The
                // signature is computed over those same params with the merchant private key.
                request.d = c1.c.b(
                    c1.c.a(
                        c1.f_2(
                            client.signContent(systemParams, textParams, bizParams, clientKernel.getValue("merchantPrivateKey")),
                            "sign"
                        )
                    ),
                    systemParams,
                    bizParams
                )
                request.f = ByteArrayInputStream(client.buildUrlEncodedBytes(textParams))
                val response = AlipayClient.readBody(c1.b.c(request, runtime))
                // In certificate mode, the response is verified with the key resolved from its
                // alipay_cert_sn. Otherwise the configured Alipay public key is used.
                val verified = if (certEnvironment != null) {
                    AlipayClient.verifySignResponse(client.getConfigValue(response["alipay_cert_sn"] as String?), response)
                } else {
                    AlipayClient.verifySignResponse(clientKernel.getValue("alipayPublicKey"), response)
                }
                if (!verified) {
                    throw c1.d_2(c1.c.a(c1.f_2("验签失败，请检查支付宝公钥设置是否正确。", "message")))
                }
                val token = c1.e_2.j(AlipayClient.extractResponseBody(response), l0.a_2())
            } catch (e: Exception) {
                // Only c1.i_2 leads to another attempt. Every other exception ends the attempts, and
                // the failure is shown below rather than thrown out of the auth callback.
                if (e !is c1.i_2) {
                    break
                }
                continue
            }
            LogHub.log("解析结果:null  null   null")
            return
        }
        // Reached when an attempt failed for good or the retry check allows no further one.
        SimpleToast(context, "支付宝登录失败！")
    }
}
