/*
 * Starts each word tool activity directly, with the extras its callers put, and checks what it
 * shows against BackendStandIn. Before each test, signIn logs in a fixed phone and sets the token
 * both on App and in this class's own HTTP helper, call. The tests also use call to seed history
 * and favourites and to read back what the server stored. waitFor steps the main looper in 50 ms
 * jumps, with real sleeps between, for up to 5 s, because responses arrive on other threads.
 * drawnTexts records the strings a view draws, which is how the pinyin views' output is read.
 */
package cn.syvivia.translator.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import cn.syvivia.translator.App
import cn.syvivia.translator.R
import cn.syvivia.translator.model.DictResponseModel
import cn.syvivia.translator.model.TransHistoryEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The word tools, each started with the extras its callers put, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WordToolsTest {
    private val backend = BackendStandIn.startForThisProcess()
    private val gson = Gson()
    private var token = ""

    /**
     * A null body gives a request without one, as GET needs; the response is parsed as a JSON
     * object and closed by use.
     */
    private fun call(method: String, path: String, body: Any? = null): JsonObject {
        val request = Request.Builder().url(backend.server.url(path)).header("Authorization", token)
            .method(method, body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) })
        return OkHttpClient().newCall(request.build()).execute()
            .use { gson.fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** Translates the text on the stand-in and returns the history row it stored. */
    private fun historyRow(text: String): TransHistoryEntity {
        call("POST", "/translate/text", mapOf("query" to text, "from" to "cn", "to" to "ug"))
        // Page 1 with size 1 is read as the row the translation just stored.
        val list = call("GET", "/translate/history?page=1&size=1")["data"].asJsonObject["list"]
        return gson.fromJson(list.asJsonArray[0], TransHistoryEntity::class.java)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        // Extras are put by runtime type: String, then Int, and anything else is cast to
        // Parcelable, which throws for any other type.
        extras.forEach { (k, v) -> if (v is String) intent.putExtra(k, v) else if (v is Int) intent.putExtra(k, v)
            else intent.putExtra(k, v as android.os.Parcelable) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * A Canvas subclass records the string of each drawText(String, x, y, Paint) call instead of
     * drawing it, so text drawn through other overloads is not captured.
     */
    private fun drawnTexts(view: View): List<String> = mutableListOf<String>().also { drawn ->
        view.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        })
    }

    /**
     * When there is no toast, or its view is not a TextView, this gives the string "null" rather
     * than null, because toString is called on a null value.
     */
    private fun lastToast() = (ShadowToast.getLatestToast()?.view as TextView?)?.text.toString()

    private fun RecyclerView.row(position: Int): View {
        // RecyclerView only binds holders after it is measured and laid out, so it is forced to a
        // 1000×2000 layout; the !! fails if the row is outside that area.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Before
    fun signIn() {
        call("POST", "/user/sendCode", mapOf("phone" to "13900000008"))
        val code = backend.smsCode("13900000008")
        token = call("POST", "/user/login/sms", mapOf("smsCode" to code, "phone" to "13900000008"))["data"]
            .asJsonObject["durableToken"].asString
        (RuntimeEnvironment.getApplication() as App).token = token
        // Every media source reports a 1000 ms duration and no prepare delay, so playback can
        // start on the next looper step.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @Test
    fun pinYinShowsPinyinCopiesAndPlaysTheChineseText() {
        val activity = start(PinYinShowActivity::class.java, "pin_yin_bean" to historyRow("你好 朋友 谢谢"))
        val b = activity.binding
        // pinyin4j marks the third tone with a breve; a space has no reading and gets none.
        assertEquals(listOf("nĭ", "你", "hăo", "好", "", " ", "péng", "朋"), drawnTexts(b.tvPinyin).take(8))
        b.ivEnlarge.performClick()
        // The enlarge tap passes the whole original text, spaces included, under words.
        assertEquals("你好 朋友 谢谢", shadowOf(activity).nextStartedActivity.getStringExtra("words"))

        b.ivCopy.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("你好 朋友 谢谢", clipboard.primaryClip!!.getItemAt(0).text)

        b.ivPlay.performClick()
        // Playback waits for the synthesis request to be answered first, so it is polled for here.
        waitFor("playback") { activity.mediaPlayer?.isPlaying == true }
        // The Chinese text is synthesised as the "from" side; the stand-in gives 0.2 s (3200 bytes)
        // per character sent: the six characters, spaces taken out.
        val url = call("GET", "/translate/history?page=1&size=1")["data"].asJsonObject["list"].asJsonArray[0]
            .asJsonObject["speechSynthesisFromUrl"].asString
        // 44 bytes plus six characters at 3200 bytes each gives 19,244 bytes.
        assertEquals(44 + 6 * 3200, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes().size)
        // After playback starts, the play icon is an AnimationDrawable.
        assertTrue(b.ivPlay.drawable is AnimationDrawable)
    }

    @Test
    fun explainWordShowsPinyinAndMeaningAndTakesANonChineseCharacter() {
        // The word field 你好2 ends in a digit, which is how a non-Chinese character reaches the
        // pinyin view.
        val bean = DictResponseModel("你好，朋友。", "问候", "سالام", "سالام، دوست.", "您好", "你好2", "ياخشىمۇسىز")
        val b = start(ExplainWordActivity::class.java, "bean" to bean).binding
        // This view draws readings without tone marks, and the digit 2 is drawn with an empty
        // reading before it.
        assertEquals(listOf("ni", "你", "hao", "好", "", "2"), drawnTexts(b.tvCn))
        // The tvUg text is shown wrapped in parentheses.
        assertEquals("(ياخشىمۇسىز)" to "问候", b.tvUg.text.toString() to b.tvMeaning.text.toString())
    }

    @Test
    fun wordsListsEachWordLookedUpAndATapOpensItsExplanation() {
        val activity = start(WordsActivity::class.java, "words" to "你好 朋友")
        // Rows whose wordTrans is still _NONE are not counted; the wait ends once two rows are
        // filled.
        waitFor("both words") { activity.adapter.data.count { it.wordTrans != "_NONE" } == 2 }
        // The rows are compared as a set, since the two lookups can finish in either order.
        assertEquals(setOf("你好" to "ياخشىمۇسىز", "朋友" to "دوست"),
            activity.adapter.data.take(2).map { it.word to it.wordTrans }.toSet())

        activity.binding.rvWord.row(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ExplainWordActivity::class.java.name, next.component!!.className)
        // The tapped row's model is passed whole as the bean extra and compared with equals
        // against the adapter's item.
        assertEquals(activity.adapter.data[0], next.getParcelableExtra("bean", DictResponseModel::class.java))
    }

    @Test
    fun wordsShowsTheServersMessageForAWordNotInTheDictionary() {
        val activity = start(WordsActivity::class.java, "words" to "你好 火星")
        // The unknown word brings a toast with the server's message; the known word still gets its
        // row, and the unknown one gets none.
        waitFor("the refusal") { lastToast() == "未找到该词" }
        waitFor("the found word") { activity.adapter.data.any { it.word == "你好" } }
        assertTrue(activity.adapter.data.none { it.word == "火星" })
    }

    @Test
    fun aiExplainTypesTheFetchedExplanation() {
        val row = historyRow("你好 朋友")
        val explain = start(AIExplainActivity::class.java, "explain_content" to row.transRes, "history_id" to row.id)
            .binding.tvExplain
        // Typed in a character at a time: a part of it shows before the whole.
        waitFor("typing to start") { explain.text.startsWith("「") && !explain.text.endsWith("دوست") }
        waitFor("the whole explanation") { explain.text.endsWith("朋友：دوست") }
        // The finished explanation opens by quoting the source text.
        assertTrue(explain.text.startsWith("「你好 朋友」译为「"))
    }

    @Test
    fun aiExplainWithoutAHistoryIdShowsTheServersRefusal() {
        // No history_id extra is put, so the server refuses and the screen keeps the content it
        // was started with.
        val activity = start(AIExplainActivity::class.java, "explain_content" to "دوست")
        waitFor("the refusal") { lastToast() == "没有这条记录" }
        assertEquals("دوست", activity.binding.tvExplain.text.toString())
    }

    @Test
    fun myCollectionLoadsPlaysAndUncollects() {
        // One history row is added to the favourites first, so the list has exactly one item.
        call("POST", "/collection/add", mapOf("historyId" to historyRow("谢谢 朋友 你好").id))
        val activity = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        waitFor("the favourites") { activity.homeConvAdapter.data.size == 1 }
        val rv = activity.binding.rvCollect

        rv.row(0).findViewById<View>(R.id.iv_play)!!.performClick()
        waitFor("playback") { activity.mediaPlayer?.isPlaying == true }
        // The translated text is synthesised: 0.2 s (3200 bytes) per character, spaces kept.
        val clip = OkHttpClient().newCall(Request.Builder().url(activity.viewModel.voiceUrl.value!!).build()).execute()
        assertEquals(44 + activity.homeConvAdapter.data[0].transRes.length * 3200, clip.body!!.bytes().size)
        // Once the clip ends its polling stops, so a later clip that takes a while to prepare plays.
        waitFor("the end of the clip") { shadowOf(activity.mediaPlayer!!).state == ShadowMediaPlayer.State.IDLE }
        // From here on, preparing a clip takes 3000 ms of looper time, three times the clip's
        // length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 3000) }
        rv.row(0).findViewById<View>(R.id.iv_play)!!.performClick()
        waitFor("the second playback") { activity.mediaPlayer?.isPlaying == true }

        rv.row(0).findViewById<View>(R.id.iv_enlarge)!!.performClick()
        assertEquals("谢谢 朋友 你好", shadowOf(activity).nextStartedActivity.getStringExtra("words"))
        rv.row(0).findViewById<View>(R.id.iv_collect)!!.performClick()
        // The row leaves the adapter at once, while the server's delete is checked below because
        // it completes on another thread.
        assertEquals(0, activity.homeConvAdapter.data.size)
        waitFor("the server to drop it") {
            call("GET", "/collection/list?page=1&size=1000")["data"].asJsonObject["list"].asJsonArray.size() == 0
        }
    }
}
