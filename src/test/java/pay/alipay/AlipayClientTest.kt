/*
 * Generates a fresh 2048-bit RSA key pair for each test instance and gives AlipayClient its
 * Base64-encoded keys. Signatures are checked with SHA256WithRSA against the raw public key. One
 * test expects signContent to sign the merged parameters sorted by name, leaving out empty values,
 * with the biz content as JSON and the configured notify URL. The other builds response bodies and
 * expects verifySignResponse to accept the signed node and reject one that was altered.
 */
package pay.alipay

import errors.HttpResponse
import java.io.ByteArrayInputStream
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AlipayClientTest {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    /**
     * For RSA, getEncoded gives PKCS#8 bytes for the private key and X.509 bytes for the public
     * key.
     */
    private val privateKey = Base64.getEncoder().encodeToString(keys.private.encoded)
    private val publicKey = Base64.getEncoder().encodeToString(keys.public.encoded)

    private fun verifies(text: String, sign: String) = Signature.getInstance("SHA256WithRSA").run {
        initVerify(keys.public)
        update(text.toByteArray())
        verify(Base64.getDecoder().decode(sign))
    }

    private fun response(body: String) =
        AlipayClient.readBody(HttpResponse().apply { this.body = ByteArrayInputStream(body.toByteArray()) })

    @Test
    fun signsTheSortedNonEmptyParamsWithTheMerchantKey() {
        val client = AlipayClient(ApiClient(mapOf("notifyUrl" to "https://n.example/notify")))
        val sign = client.signContent(
            hashMapOf("method" to "alipay.system.oauth.token", "app_id" to "2021", "app_cert_sn" to ""),
            hashMapOf("scope" to "auth_base"),
            hashMapOf("grant_type" to "authorization_code", "code" to "c1"),
            privateKey
        )
        // The expected text has the keys in name order and leaves out app_cert_sn because it is
        // empty. It puts scope under biz_content and takes notify_url from the notifyUrl entry of
        // the ApiClient config.
        assertTrue(verifies("app_id=2021&biz_content={\"scope\":\"auth_base\"}&code=c1&grant_type=authorization_code" +
                "&method=alipay.system.oauth.token&notify_url=https://n.example/notify", sign))
    }

    @Test
    fun checksTheSignedNodeOfTheResponse() {
        val node = "{\"access_token\":\"tok\",\"user_id\":\"2088\"}"
        val sign = ApiClient(emptyMap()).signer.sign(node, privateKey)
        val ok = response("{\"alipay_system_oauth_token_response\":$node,\"sign\":\"$sign\"}")
        assertTrue(AlipayClient.verifySignResponse(publicKey, ok))
        assertEquals("tok", AlipayClient.extractResponseBody(ok)["access_token"])

        // Only the node's content changes, tok to other, while the signature stays the same, so
        // verification must fail.
        val forged = response("{\"alipay_system_oauth_token_response\":${node.replace("tok", "other")},\"sign\":\"$sign\"}")
        assertFalse(AlipayClient.verifySignResponse(publicKey, forged))

        // An error node is checked the same way; a brace inside a string does not close it.
        val error = "{\"code\":\"40002\",\"sub_msg\":\"code c1} invalid\"}"
        val failed = response("{\"error_response\":$error,\"sign\":\"${ApiClient(emptyMap()).signer.sign(error, privateKey)}\"}")
        assertTrue(AlipayClient.verifySignResponse(publicKey, failed))
        assertEquals("40002", AlipayClient.extractResponseBody(failed)["code"])
    }
}
