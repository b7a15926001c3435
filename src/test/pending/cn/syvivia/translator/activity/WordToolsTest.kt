package cn.syvivia.translator.activity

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
import cn.syvivia.translator.view.PinyinTextView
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
import java.util.concurrent.TimeUnit

/** The word tools, each started with the extras its callers put, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WordToolsTest {
    private val backend = BackendStandIn.startForThisProcess()
    private val gson = Gson()
    private lateinit var token: String

    private fun call(method: String, path: String, body: Any? = null): JsonObject {
        val request = Request.Builder().url(backend.server.url(path)).header("Authorization", token)
            .method(method, body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) })
        return OkHttpClient().newCall(request.build()).execute()
            .use { gson.fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** Translates the text on the stand-in and returns the history row it stored. */
    private fun historyRow(text: String): TransHistoryEntity {
        call("POST", "/translate/text", mapOf("query" to text, "from" to "cn", "to" to "ug"))
        val list = call("GET", "/translate/history?page=1&size=1")["data"].asJsonObject["list"]
        return gson.fromJson(list.asJsonArray[0], TransHistoryEntity::class.java)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun drawnTexts(view: View): List<String> = mutableListOf<String>().also { drawn ->
        view.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        })
    }

    private fun lastToast() = (ShadowToast.getLatestToast()?.view as TextView?)?.text.toString()

    @Before
    fun signIn() {
        token = ""
        call("POST", "/user/sendCode", mapOf("phone" to "13900000008"))
        val code = backend.smsCode("13900000008")
        token = call("POST", "/user/login/sms", mapOf("smsCode" to code, "phone" to "13900000008"))["data"]
            .asJsonObject["durableToken"].asString
        (RuntimeEnvironment.getApplication() as App).token = token
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        while (backend.server.takeRequest(0, TimeUnit.SECONDS) != null) Unit
    }

    @Test
    fun pinYinShowsPinyinCopiesAndPlaysTheChineseText() {
        val row = historyRow("你好 朋友 谢谢")
        val activity = Robolectric.buildActivity(
            PinYinShowActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PinYinShowActivity::class.java).putExtra("pin_yin_bean", row)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(drawnTexts(activity.findViewById<PinyinTextView>(R.id.tv_pinyin))
            .containsAll(listOf("nǐ", "你", "hǎo", "好", "péng", "朋")))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_enlarge).visibility)

        activity.findViewById<View>(R.id.iv_copy).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("你好 朋友 谢谢", clipboard.primaryClip!!.getItemAt(0).text)

        activity.findViewById<View>(R.id.iv_play).performClick()
        waitFor("playback") { activity.mediaPlayer?.isPlaying == true }
        // The Chinese text (transCont of a "cn" row) is what gets synthesised, as the "from" side.
        val synthesis = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.path == "/translate/synthesis" }
        val sent = gson.fromJson(synthesis.body.readUtf8(), JsonObject::class.java)
        assertEquals("你好朋友谢谢", sent["text"].asString)
        assertEquals("from", sent["speechType"].asString)
        assertTrue(activity.findViewById<android.widget.ImageView>(R.id.iv_play).drawable is AnimationDrawable)
    }

    @Test
    fun explainWordShowsPinyinAndMeaningAndTakesANonChineseCharacter() {
        val bean = DictResponseModel("你好，朋友。", "问候", "سالام", "سالام، دوست.", "您好", "你好2", "ياخشىمۇسىز")
        val activity = Robolectric.buildActivity(
            ExplainWordActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ExplainWordActivity::class.java).putExtra("bean", bean)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ni", "你", "hao", "好", "2"),
            drawnTexts(activity.findViewById(R.id.tv_cn)).filter { it.isNotEmpty() })
        assertEquals("(ياخشىمۇسىز)", activity.findViewById<TextView>(R.id.tv_ug).text.toString())
        assertEquals("问候", activity.findViewById<TextView>(R.id.tv_meaning).text.toString())
    }

    private fun startWords(words: String) = Robolectric.buildActivity(
        WordsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WordsActivity::class.java).putExtra("words", words)
    ).setup().get()

    @Test
    fun wordsListsEachWordLookedUpAndATapOpensItsExplanation() {
        val activity = startWords("你好 朋友")
        waitFor("both words") { activity.adapter.data.count { it.wordTrans != "_NONE" } == 2 }
        assertEquals(setOf("你好" to "ياخشىمۇسىز", "朋友" to "دوست"),
            activity.adapter.data.take(2).map { it.word to it.wordTrans }.toSet())

        val rv = activity.findViewById<RecyclerView>(R.id.rv_word)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ExplainWordActivity::class.java.name, next.component!!.className)
        assertEquals(activity.adapter.data[0], next.getParcelableExtra<DictResponseModel>("bean"))
    }

    @Test
    fun wordsShowsTheServersMessageForAWordNotInTheDictionary() {
        val activity = startWords("你好 火星")
        waitFor("the refusal") { lastToast() == "未找到该词" }
        waitFor("the found word") { activity.adapter.data.any { it.word == "你好" } }
        assertTrue(activity.adapter.data.none { it.word == "火星" })
    }

    private fun startAIExplain(extras: Intent.() -> Unit) = Robolectric.buildActivity(
        AIExplainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AIExplainActivity::class.java).apply(extras)
    ).setup().get()

    @Test
    fun aiExplainTypesTheFetchedExplanation() {
        val row = historyRow("你好 朋友")
        val activity = startAIExplain { putExtra("explain_content", row.transRes); putExtra("history_id", row.id) }
        val explain = activity.findViewById<TextView>(R.id.tv_explain)
        // Typed in a character at a time: a part of it shows before the whole.
        waitFor("typing to start") { explain.text.startsWith("「") && !explain.text.endsWith("دوست") }
        waitFor("the whole explanation") { explain.text.endsWith("朋友：دوست") }
        assertTrue(explain.text.startsWith("「你好 朋友」译为「"))
    }

    @Test
    fun aiExplainWithoutAHistoryIdShowsTheServersRefusal() {
        val activity = startAIExplain { putExtra("explain_content", "دوست") }
        waitFor("the refusal") { lastToast() == "没有这条记录" }
        assertEquals("دوست", activity.findViewById<TextView>(R.id.tv_explain).text.toString())
    }

    @Test
    fun myCollectionLoadsPlaysAndUncollects() {
        val row = historyRow("谢谢 朋友")
        call("POST", "/collection/add", mapOf("historyId" to row.id))
        val activity = Robolectric.buildActivity(MyCollectionActivity::class.java).setup().get()
        waitFor("the favourites") { activity.homeConvAdapter.data.size == 1 }
        val rv = activity.findViewById<RecyclerView>(R.id.rv_collect)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        fun tap(id: Int) = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id).performClick()

        tap(R.id.iv_play)
        waitFor("playback") { activity.mediaPlayer?.isPlaying == true }

        tap(R.id.iv_collect)
        assertEquals(0, activity.homeConvAdapter.data.size)
        waitFor("the server to drop it") {
            call("GET", "/collection/list?page=1&size=1000")["data"].asJsonObject["list"].asJsonArray.size() == 0
        }
    }
}
