/*
 * Exercises the Translate tab of MainActivity against BackendStandIn: typed and spoken
 * translation, refusal of blank or short input, history loading, the per-row actions, swipe
 * deletion, the microphone permission banner and logout on an unknown token. Sign-in stores one
 * token both in this test, for direct server checks, and in AppGlobals, for the app. Assertions
 * compare the adapter's rows with lists fetched from the server as the same user through
 * serverList, so UI actions are confirmed on the server side. waitFor advances the main looper in
 * 100 ms steps and polls until a value appears.
 */
package cn.syvivia.translator.fragment

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import app.di.AppGlobals
import app.ui.DebouncedClickListener
import backend.BackendStandIn
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AIExplainActivity
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.activity.PinYinShowActivity
import cn.syvivia.translator.activity.WordsActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import cn.syvivia.translator.SettleDataStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The Translate tab in MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TranslateTabTest {
    @get:Rule val settle = SettleDataStore()
    private val backend = BackendStandIn.startForThisProcess()
    /**
     * Sent as the Authorization header on every call. It is empty during sign-in, then holds the
     * signed-in user's token.
     */
    private var token = ""

    /**
     * A GET when json is null, otherwise a POST of the JSON body; the reply is parsed as JSON.
     */
    private fun call(path: String, json: String? = null): JSONObject {
        val rq = Request.Builder().url(backend.server.url(path)).header("Authorization", token)
        if (json != null) rq.post(json.toRequestBody("application/json".toMediaType()))
        return JSONObject(OkHttpClient().newCall(rq.build()).execute().body!!.string())
    }

    /**
     * Seeds a translation directly on the server, bypassing the UI, as the signed-in user.
     */
    private fun translate(text: String, from: String, to: String) = call("/translate/text", """{"query":"$text","from":"$from","to":"$to"}""")
    /**
     * The first page of up to 20 entries; returns the data.list array.
     */
    private fun serverList(path: String) = call("$path?page=1&size=20").getJSONObject("data").getJSONArray("list")

    @Before
    fun signIn() {
        // "139" plus the last eight digits of nanoTime, giving a fresh user per test.
        val phone = "139" + System.nanoTime() % 100000000
        call("/user/sendCode", """{"phone":"$phone"}""")
        token = call("/user/login/sms", """{"phone":"$phone","smsCode":"${backend.smsCode(phone)}"}""")
            .getJSONObject("data").getString("durableToken")
        AppGlobals.app!!.token = token
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Clips last 1000 ms and prepare with no delay, unless a test changes this.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * No tab is tapped; the test waits for a TranslateFragment among the activity's fragments.
     */
    private fun start(): TranslateFragment {
        val activity = SettleDataStore.setup(MainActivity::class.java)
        return waitFor { activity.supportFragmentManager.fragments.filterIsInstance<TranslateFragment>().firstOrNull() }
    }

    private fun <T> waitFor(get: () -> T?): T {
        // 250 rounds allow up to 25 s of looper time and at least 5 s of real time.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun rows(f: TranslateFragment) = f.translationAdapter.data

    /** A user's taps are more than the 500 ms debounce apart. */
    private fun click(v: View) {
        (shadowOf(v).onClickListener as? DebouncedClickListener<*>)?.lastClickTime = 0
        // Resetting lastClickTime to 0 makes the debouncer accept the click. performClick then
        // calls the listener directly, with no touch events.
        v.performClick()
    }

    private fun clickChild(f: TranslateFragment, id: Int) {
        val rv = f.binding.rvConv
        // A fixed 1080 by 1920 layout makes the RecyclerView bind row 0; without it
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)!!.performClick()
    }

    /**
     * ivSwitch is clicked before and after setText. As blankTextIsNotSentAndVoiceInputReturns
     * checks, the voice button is visible again after the second click.
     */
    private fun typeAndSend(f: TranslateFragment, text: String) {
        click(f.binding.ivSwitch)
        f.binding.etContent.setText(text)
        click(f.binding.ivSwitch)
    }

    private fun holdToSpeak(f: TranslateFragment, ms: Long) {
        val down = SystemClock.uptimeMillis()
        // Sent straight to the view at (0, 0) in its own coordinates, without window hit testing.
        // The UP event's time is down + ms, matching the clock that idleFor advanced.
        f.binding.tvPressSpeak.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        f.binding.tvPressSpeak.dispatchTouchEvent(MotionEvent.obtain(down, down + ms, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /**
     * Returns the string "null" when no toast has been shown, because toString is called on a null
     * text.
     */
    private fun lastToast() = (ShadowToast.getLatestToast()?.view as TextView?)?.text.toString()

    @Test
    fun typedTextIsTranslatedIntoANewRow() {
        val f = start()
        // The row's source must be ug, and its result must equal the server's translation
        // verbatim.
        typeAndSend(f, "ياخشىمۇسىز رەھمەت دوست")
        val row = waitFor { rows(f).lastOrNull() }
        assertEquals("ug", row.transFrom)
        assertEquals("你好 谢谢 朋友", row.transRes)
    }

    @Test
    fun blankTextIsNotSentAndVoiceInputReturns() {
        val f = start()
        typeAndSend(f, "   ")
        assertEquals(View.VISIBLE, f.binding.tvPressSpeak.visibility)
        // The server history stays empty, so the blank text was never posted.
        assertEquals(0, serverList("/translate/history").length())
    }

    @Test
    fun heldSpeechIsRecordedToAFileUploadedAndListed() {
        val f = start()
        click(f.binding.civChangeLanguage)   // Chinese -> Uyghur
        assertEquals(f.getString(R.string.press_to_speak_ug), f.binding.tvPressSpeak.text.toString())
        holdToSpeak(f, 1500)
        // The recording is written to the file at recorder.filePath.
        assertTrue(File(f.recorder.filePath).isFile)
        val row = waitFor { rows(f).lastOrNull() }
        // The voice row records its type and source language, and holds the uploaded clip's URL.
        assertEquals("voice" to "ug", row.transType to row.transFrom)
        assertTrue(row.voiceSourTransUrl != null)
    }

    @Test
    fun speechUnderOneSecondIsRefused() {
        val f = start()
        holdToSpeak(f, 300)
        assertEquals("声音太短, 请重试！", lastToast())
    }

    @Test
    fun historyLoadsOnStartAndGrowsOnHistoryChanged() {
        // Seeded before start, so the rows come from the initial history load in the order they
        // were sent.
        translate("谢谢", "cn", "ug")
        translate("朋友", "cn", "ug")
        val f = start()
        waitFor { rows(f).takeIf { it.size == 2 } }
        assertEquals(listOf("谢谢", "朋友"), rows(f).map { it.transCont })
        translate("再见", "cn", "ug")
        // Posting to "translate_history_changed" makes the fragment reload, and the new entry
        // appears at index 2.
        LiveEventBus.get<Boolean>("translate_history_changed").post(true)
        assertEquals("再见", waitFor { rows(f).getOrNull(2) }.transCont)
    }

    @Test
    fun rowActions() {
        // rowActions runs every action on row 0 in turn: play, stop, replay while preparing, copy,
        // favourite and unfavourite, then the three word tools, each built from the Intent the row
        // started.
        translate("ياخشىمۇسىز رەھمەت دوست", "ug", "cn")
        val f = start()
        val row = waitFor { rows(f).firstOrNull() }
        // play: synthesis, then playback
        clickChild(f, R.id.iv_play)
        // The first tap fetches synthesis, then plays.
        waitFor { f.mediaPlayer?.takeIf { it.isPlaying } }
        // stop; play again, and a tap while that clip still prepares plays the newer clip
        clickChild(f, R.id.iv_play)
        // EMULATE plus a 1000 ms preparation delay keep the same player in PREPARING long enough
        // to tap again.
        shadowOf(f.mediaPlayer!!).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 1000) }
        clickChild(f, R.id.iv_play)
        val preparing = waitFor { f.mediaPlayer?.takeIf { shadowOf(it).state == ShadowMediaPlayer.State.PREPARING } }
        // The audio value before the second tap; the next wait needs a different value, proving a
        // new synthesis arrived.
        val first = f.viewModel.audioLiveData.value
        clickChild(f, R.id.iv_play)
        val newer = waitFor { f.viewModel.audioLiveData.value?.takeIf { it != first } }
        waitFor { preparing.takeIf { it.isPlaying } }
        // The player that was preparing is reused and now holds the newer clip's source.
        assertEquals(DataSource.toDataSource(newer), shadowOf(preparing).dataSource)
        clickChild(f, R.id.iv_copy)
        val cm = f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("你好 谢谢 朋友", cm.primaryClip!!.getItemAt(0).text)
        // favourite, then unfavourite; the icon follows
        val collectIcon = { f.binding.rvConv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_collect)!! }
        clickChild(f, R.id.iv_collect)
        waitFor { serverList("/collection/list").takeIf { it.length() == 1 } }
        // createdFromResId identifies which drawable resource the icon was set from.
        assertEquals(R.drawable.ic_home_collected, shadowOf(collectIcon().drawable).createdFromResId)
        clickChild(f, R.id.iv_collect)
        waitFor { serverList("/collection/list").takeIf { it.length() == 0 } }
        assertEquals(R.drawable.ic_home_collect, shadowOf(collectIcon().drawable).createdFromResId)
        // Pops the next Intent the activity started, or null if none was started.
        val started = { shadowOf(f.requireActivity()).nextStartedActivity }
        // Each word tool is built from the Intent the row started, and shows its result.
        clickChild(f, R.id.iv_enlarge)
        val words = started().let {
            assertEquals(WordsActivity::class.java.name to row.transRes, it.component!!.className to it.getStringExtra("words"))
            SettleDataStore.setup(WordsActivity::class.java, it)
        }
        // Words whose wordTrans is "_NONE" are left out; the wait ends once three words have a
        // translation.
        assertEquals(setOf("你好", "谢谢", "朋友"), waitFor { words.adapter.data.filter { it.wordTrans != "_NONE" }.takeIf { it.size == 3 } }.map { it.word }.toSet())
        clickChild(f, R.id.tv_content_2)
        val pinyin = started().let {
            assertEquals(PinYinShowActivity::class.java.name, it.component!!.className)
            SettleDataStore.setup(PinYinShowActivity::class.java, it)
        }
        assertEquals("你好 谢谢 朋友", pinyin.binding.tvPinyin.text.toString())
        clickChild(f, R.id.iv_ai)
        val explain = started().let {
            assertEquals(AIExplainActivity::class.java.name, it.component!!.className)
            // getIntExtra falls back to -1, so a missing history_id would fail this comparison.
            assertEquals(row.transRes to row.id, it.getStringExtra("explain_content") to it.getIntExtra("history_id", -1))
            SettleDataStore.setup(AIExplainActivity::class.java, it)
        }
        // The explanation is filled asynchronously; the wait ends once its text has the expected
        // ending.
        waitFor { explain.binding.tvExplain.text.takeIf { it.endsWith("دوست：朋友") } }
    }

    @Test
    fun swipeLeftDeletesOnTheServer() {
        translate("谢谢", "cn", "ug")
        val f = start()
        waitFor { rows(f).firstOrNull() }
        val holder = f.binding.rvConv.findViewHolderForAdapterPosition(0)!!
        // The ItemTouchHelper callback is driven directly instead of by a gesture: first selected
        // for swiping, then swiped LEFT.
        val swipe = f.translationAdapter.draggableModule.itemTouchHelperCallback
        swipe.onSelectedChanged(holder, ItemTouchHelper.ACTION_STATE_SWIPE)
        swipe.onSwiped(holder, ItemTouchHelper.LEFT)
        // Deletion must reach the server history, and the adapter must be empty.
        waitFor { serverList("/translate/history").takeIf { it.length() == 0 } }
        assertEquals(0, rows(f).size)
    }

    @Test
    fun permissionBannerAsksForTheMicrophone() {
        // Denied before start, so the fragment sees the missing permission when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val f = start()
        assertEquals(View.VISIBLE, f.binding.vPermission.visibility)
        click(f.binding.vPermission)
        val request = shadowOf(f.requireActivity()).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
    }

    @Test
    fun a401LogsTheUserOut() {
        val f = start()
        // A token the server does not know makes the next request fail. The app must then open
        // LoginActivity and reset the token to an empty string.
        AppGlobals.app!!.token = "disposed"
        typeAndSend(f, "谢谢")
        val next = waitFor { shadowOf(f.requireActivity()).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("", AppGlobals.app!!.token)
    }
}
