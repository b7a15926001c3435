/*
 * Shared helpers for the account tests. Constructing SignedIn signs a phone number in at
 * BackendStandIn over plain HTTP. It stores the returned durable token on App and in the
 * DataStore, with the agreement marked accepted. After that, mineTab and open drive MainActivity's
 * Mine tab. until steps the paused main looper in 16 ms slices while the backend answers on its
 * own threads. next takes the Intent an activity started, checks its target and builds it, and
 * toastText reads the latest toast.
 */
package cn.syvivia.translator.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.view.View
import app.datastore.PreferenceKeys
import backend.BackendStandIn
import cn.syvivia.translator.databinding.FragmentMineBinding
import cn.syvivia.translator.App
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.R
import cn.syvivia.translator.SettleDataStore
import cn.syvivia.translator.fragment.MineFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A user signed in at the backend stand-in by SMS code; the app holds the token. */
class SignedIn(val phone: String) {
    val backend: BackendStandIn = BackendStandIn.startForThisProcess()
    val app = RuntimeEnvironment.getApplication() as App

    init {
        // Frames come only as the clock moves, so a running animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The code is requested first so that BackendStandIn has one to return through smsCode,
        // and the login body must carry that same code.
        post("/user/sendCode", """{"phone":"$phone"}""")
        val login = post("/user/login/sms", """{"phone":"$phone","smsCode":"${backend.smsCode(phone)}"}""")
        // The token is cut out of the raw JSON with a regex; the !! makes a login response without
        // durableToken fail the test here rather than later.
        app.token = Regex("\"durableToken\":\"(\\w+)\"").find(login)!!.groupValues[1]
        // The token and the accepted agreement are written to the DataStore, so screens that read
        // it see a signed-in user who has already agreed.
        SettleDataStore.edit { it[PreferenceKeys.accessTokenKey] = app.token; it[PreferenceKeys.userAgreementKey] = true }
    }

    /**
     * A new OkHttpClient is made for each call, and the Authorization header is added only when a
     * token is passed, since sendCode and login run before one exists.
     */
    fun post(path: String, body: String, token: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(backend.server.url(path)).apply { token?.let { header("Authorization", it) } }
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string()

    /**
     * It always sends app.token, so it only works after init has set the token.
     */
    fun get(path: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.server.url(path)).header("Authorization", app.token).build()
    ).execute().body!!.string()

    /** The screen a Mine tab row opens. */
    fun <T : Activity> open(row: (FragmentMineBinding) -> View, type: Class<T>): T {
        val mine = mineTab()
        row(mine.binding).performClick()
        return next(mine.requireActivity(), type)
    }

    /** MainActivity on its Mine tab, once the user's name arrived. */
    fun mineTab(): MineFragment {
        val main = SettleDataStore.setup(MainActivity::class.java)
        main.findViewById<View>(R.id.ll_mine)!!.performClick()
        // The tab switch can commit the fragment later, so the looper is stepped until it is
        // attached; single() then fails on zero or on several MineFragments.
        until { main.supportFragmentManager.fragments.any { it is MineFragment } }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The name field stays empty until the user info has come back from the backend.
        until { mine.binding.tvName.text.isNotEmpty() }
        return mine
    }
}

/**
 * Each of up to 500 rounds moves the main looper 16 ms, one frame of the paused choreographer,
 * then checks done and sleeps 20 ms so server threads can answer, which is at least 10 s of wall
 * time before failing.
 */
fun until(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

/** Builds the activity the app started from [from], from the started Intent. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    var intent: Intent? = null
    // nextStartedActivity removes the Intent it returns, so the value is kept in intent at the
    // moment it is non-null.
    until { shadowOf(from).nextStartedActivity.also { intent = it } != null }
    org.junit.Assert.assertEquals(type.name, intent!!.component!!.className)
    return SettleDataStore.setup(type, intent)
}

/**
 * A toast with a TextView view gives that view's text, and any other toast gives its plain text;
 * with no toast at all, the result is null.
 */
fun toastText(): String? = ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }
