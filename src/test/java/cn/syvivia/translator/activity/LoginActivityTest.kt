/*
 * Drives LoginActivity through each sign-in route against BackendStandIn. start clears the
 * DataStore, accepts the splash's agreement dialog and waits for that write, then opens the login
 * Intent the splash started, with the agreement box ticked. assertSignedIn checks that the login
 * finished into MainActivity and that a new splash now goes straight there. Tests that stay on the
 * login screen check that no request went out or that a refusal toast appeared. The social routes
 * get their answers through system properties or through Intents built in the test.
 */
package cn.syvivia.translator.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ListView
import android.widget.TextView
import app.datastore.PreferenceKeys
import app.ui.DebouncedClickListener
import app.datastore.dataStore
import backend.BackendStandIn
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.R
import cn.syvivia.translator.dialog.AgreeDialog
import cn.syvivia.translator.dialog.UserAgreementDialog
import cn.syvivia.translator.douyinapi.DouYinEntryActivity
import cn.syvivia.translator.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Rule
import cn.syvivia.translator.SettleDataStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Each way in, from the app's first start through the agreement to MainActivity, with the token saved. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val settle = SettleDataStore()
    private val backend = BackendStandIn.startForThisProcess()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * This until runs the queued main-looper tasks without moving the clock, for at most 250
     * rounds with a 20 ms sleep each, about 5 s.
     */
    private fun until(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun launch(intent: Intent) = SettleDataStore.setup(LoginActivity::class.java, intent)

    /** A first start: the splash asks for the agreement, then, with no token, opens the login. */
    private fun start(): LoginActivity {
        // Clearing removes any saved token and agreement, so the splash behaves as on a first
        // start.
        SettleDataStore.edit { it.clear() }
        val splash = SettleDataStore.setup(SplashActivity::class.java)
        until { splash.supportFragmentManager.fragments.any { it is UserAgreementDialog } }
        splash.supportFragmentManager.fragments.filterIsInstance<UserAgreementDialog>().single().binding.tvAgree.performClick()
        until { shadowOf(splash).peekNextStartedActivity() != null }
        // The agreement is saved beside the token read; a write left running would hold up the next test's.
        until { runBlocking { app.dataStore.data.first()[PreferenceKeys.userAgreementKey] == true } }
        // One click ticks the agreement box, so later login taps are not stopped for it; the
        // unticking test clicks it a second time.
        return launch(shadowOf(splash).nextStartedActivity).apply { binding.idCheckBox.performClick() }
    }

    /** The login ends on MainActivity, and with the saved token the next start goes straight there. */
    private fun assertSignedIn(activity: LoginActivity) {
        until { activity.isFinishing }
        // Only the started Intent's target is checked; MainActivity itself is not built here.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A second splash starts with the token that was saved, and reaching MainActivity from it
        // shows the token was kept.
        val again = SettleDataStore.setup(SplashActivity::class.java)
        until { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    private fun LoginActivity.sendCode(phone: String): String {
        binding.etMobileNumber.setText(phone)
        binding.tvPassCode.performClick()
        // The label showing the 60-second countdown is taken as the sign that the send went
        // through; the !! fails the test if the backend stored no code.
        until { binding.tvPassCode.text.toString() == getString(R.string.count_down, 60) }
        return backend.smsCode(phone)!!
    }

    @Test
    fun smsCodeLogin() {
        val activity = start()
        activity.binding.etCode.setText(activity.sendCode("13900000001"))
        activity.binding.btnLogin.performClick()
        assertSignedIn(activity)
    }

    @Test
    fun passwordLogin() {
        // addUser registers a password account directly on the backend, without going through the
        // app.
        backend.addUser("13900000002", "pw-2")
        val activity = start()
        // The login mode is chosen from the spinner's popup list; after picking item 0, etCode
        // carries the password.
        activity.binding.spinner.performClick()
        (shadowOf(activity.application).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        activity.binding.etMobileNumber.setText("13900000002")
        activity.binding.etCode.setText("pw-2")
        activity.binding.btnLogin.performClick()
        assertSignedIn(activity)
    }

    @Test
    fun emptyPhoneIsNotSent() {
        val activity = start()
        // The request count is read after start, so only requests caused by the login tap would
        // change it.
        val requests = backend.server.requestCount
        activity.binding.etCode.setText("123456")
        activity.binding.btnLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(requests, backend.server.requestCount)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun wrongCodeIsRefused() {
        val activity = start()
        val code = activity.sendCode("13900000003")
        // The wrong code is chosen to differ from the real one, whatever code the backend
        // generated.
        activity.binding.etCode.setText(if (code == "000000") "111111" else "000000")
        activity.binding.btnLogin.performClick()
        until { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "手机号不正确或密码错误" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun agreementAskedAtLoginIsGoneWhenTheScreenIsRebuilt() {
        val activity = start()
        // A second tap on the box, past its debounce, unticks it.
        (shadowOf(activity.binding.idCheckBox).onClickListener as DebouncedClickListener<*>).lastClickTime = 0
        activity.binding.idCheckBox.performClick()
        activity.binding.etMobileNumber.setText("13900000004")
        activity.binding.etCode.setText("123456")
        activity.binding.btnLogin.performClick()
        // With the box unticked, the login tap shows AgreeDialog instead of sending.
        until { activity.supportFragmentManager.fragments.any { it is AgreeDialog } }
        // After recreation, the fragment manager must not bring the dialog back.
        val rebuilt = SettleDataStore.recreate(activity)
        until { rebuilt.supportFragmentManager.fragments.none { it is AgreeDialog } }
    }

    @Test
    fun weChatLogin() {
        val activity = start()
        // A package named com.tencent.mm with a signature is installed, so the tap can start an
        // activity in that package, as the next line asserts.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        activity.binding.ivWechatLogin.performClick()
        assertEquals("com.tencent.mm", shadowOf(activity).nextStartedActivity.component!!.packageName)
        // WeChat answers the auth request by opening the app's WXEntryActivity with its response.
        val response = Bundle().apply {
            SendAuth.Resp().apply { code = "wx-code-1"; state = "wechat_sdk_demo_test" }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // MMessageActV2.send starts an activity in targetPkgName carrying the response bundle, and
        // nextStartedActivity then gives that Intent to build WXEntryActivity from.
        MMessageActV2.send(activity, MMessageActV2.Args().apply {
            targetPkgName = activity.packageName; content = "weixin://sendresp"; bundle = response
        })
        val entry = SettleDataStore.setup(WXEntryActivity::class.java, shadowOf(activity).nextStartedActivity)
        until { entry.isFinishing }
        // WXEntryActivity hands off to a new LoginActivity through the Intent it starts, and that
        // activity must end signed in.
        assertSignedIn(launch(shadowOf(entry).nextStartedActivity))
    }

    @Test
    fun qqLogin() {
        // The login result is supplied through a system property set before start; system
        // properties stay set for the rest of the JVM.
        System.setProperty("qq.login", "qq-token-1:qq-open-1")
        val activity = start()
        activity.binding.ivQqLogin.performClick()
        assertSignedIn(activity)
    }

    @Test
    fun douyinLogin() {
        System.setProperty("douyin.authCode", "dy-code-1")
        val activity = start()
        activity.binding.ivTiktokLogin.performClick()
        // The entry activity is built from the Intent the tap started, and the original login
        // activity is then expected to finish by itself.
        SettleDataStore.setup(DouYinEntryActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertSignedIn(activity)
    }

    @Test
    fun alipayIsNotSupportedInThisVersion() {
        start().binding.ivAlipayLogin.performClick()
        assertEquals("此版本暂不支持支付宝登录！", (ShadowToast.getLatestToast().view as TextView).text)
    }

    @Test
    fun agreementLinkOpensTheBrowser() {
        val activity = start()
        val text = activity.binding.tvAgree.text as Spanned
        // The span is found at the position of the agreement link text in the label; single()
        // fails if that position has no ClickableSpan or several.
        val at = text.indexOf(activity.getString(R.string.user_agreement_emit))
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(activity.binding.tvAgree)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app.example/user_agreement.html", intent.dataString)
    }
}
