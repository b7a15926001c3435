/*
 * Drives the Conversation tab of MainActivity end to end under Robolectric. Each test signs in
 * over HTTP against BackendStandIn, fakes a paced microphone and an instant media player, then
 * presses, taps and swipes real views by sending MotionEvents through the activity window. Results
 * are read from the fragment's adapter data, its MediaPlayer, and the Room table behind the DAO.
 * Every asynchronous step goes through waitFor: it advances the paused main looper in 100 ms steps
 * and polls a getter until the getter returns non-null. The @Before step stores the token in
 * AppGlobals and empties the Room table, so each test starts signed in and with no bubbles.
 */
package cn.syvivia.translator.fragment

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import app.di.AppGlobals
import backend.BackendStandIn
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.model.TranslateVoiceEntity
import androidx.recyclerview.widget.RecyclerView
import cn.syvivia.translator.room.AppDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import cn.syvivia.translator.SettleDataStore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The Conversation tab in MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConversationTabTest {
    @get:Rule val settle = SettleDataStore()
    /**
     * Its server URL is used for the direct HTTP calls in call and for checking the host of
     * synthesized audio URLs.
     */
    private val backend = BackendStandIn.startForThisProcess()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks AppDatabase.getInstance afresh rather than holding a DAO across
     * tests.
     */
    private val dao get() = AppDatabase.getInstance(app).translateVoiceDao()

    /**
     * Posts JSON without an Authorization header, blocking on OkHttp, and parses the reply body as
     * JSON; body!! throws if the reply has no body. It is used only for sign-in.
     */
    private fun call(path: String, json: String): JSONObject {
        val rq = Request.Builder().url(backend.server.url(path)).post(json.toRequestBody("application/json".toMediaType()))
        return JSONObject(OkHttpClient().newCall(rq.build()).execute().body!!.string())
    }

    @Before
    fun signIn() {
        // "138" plus the last eight digits of nanoTime, for example a nanoTime ending in 12345678
        // gives 13812345678, so each test signs in as a fresh user. There is no zero padding, so a
        // small remainder gives a shorter number.
        val phone = "138" + System.nanoTime() % 100000000
        call("/user/sendCode", """{"phone":"$phone"}""")
        // The SMS code is read back from backend.smsCode for this phone, and the durableToken in
        // the login reply becomes the app's token.
        AppGlobals.app!!.token = call("/user/login/sms", """{"phone":"$phone","smsCode":"${backend.smsCode(phone)}"}""")
            .getJSONObject("data").getString("durableToken")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every MediaPlayer source reports a 1000 ms duration and a 0 ms preparation delay, so a
        // clip becomes playable as soon as it is prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // A microphone's pace: 5 ms of 16 kHz 16-bit mono (160 bytes) each 5 ms. A full buffer each time
        // made a minute's recording some 19 MB, too slow to upload on a loaded machine.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Writes nothing into b and only reports up to 160 bytes read; the sleep is real time,
            // so recording threads pace themselves independently of the looper clock.
            override fun readInByteArray(b: ByteArray, off: Int, size: Int, blocking: Boolean): Int { Thread.sleep(5); return minOf(size, 160) }
        })
        // Removes bubbles left in the shared Room table by an earlier test, because
        // bubblesLoadFromRoomNewestLast and the restart check count rows exactly.
        runBlocking { dao.deleteAll() }
    }

    /**
     * Builds MainActivity, taps the Conversation tab button, then waits until a
     * ConversationFragment is among the activity's fragments.
     */
    private fun start(): ConversationFragment {
        val activity = SettleDataStore.setup(MainActivity::class.java)
        tap(activity.binding.llConversation)
        return waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().firstOrNull() }
    }

    /**
     * Each of the 1000 rounds moves the looper clock 100 ms, checks get, then sleeps 20 ms of real
     * time so OkHttp and recorder threads progress. That allows up to 100 s of looper time, enough
     * for the one-minute recording limit, and at least 20 s of real time.
     */
    private fun <T> waitFor(get: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            Thread.sleep(20)
        }
        // Appends the latest toast's text, if any, so a timeout shows what the app last reported;
        // the cast assumes the toast's view is a TextView.
        throw AssertionError("timed out " + ShadowToast.getLatestToast()?.let { (it.view as android.widget.TextView).text })
    }

    /**
     * Idles the looper first so pending layout has run. It then returns the window position plus
     * half the size: a view at (100, 200) that is 300 by 80 gives (250, 240).
     */
    private fun centre(view: View): Pair<Float, Float> {
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return at[0] + view.width / 2f to at[1] + view.height / 2f
    }

    /** A finger on [view] (at [point] in the window), sent through its activity's window as Android sends it. */
    private fun touch(view: View, action: Int, down: Long, point: Pair<Float, Float> = centre(view)) {
        // Walks baseContext through any ContextWrappers until it finds the Activity; first()
        // throws if the chain has none.
        val activity = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
        // All events of one gesture share the same down time, and the event time is the current
        // uptime. Dispatching through the activity runs window hit testing, so whichever view lies
        // under the point receives the event.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, point.first, point.second, 0))
    }

    /**
     * With the paused looper, idleFor advances SystemClock by millis between DOWN and UP, so code
     * that times the press with SystemClock sees the held duration.
     */
    private fun hold(button: View, millis: Long) {
        val t = SystemClock.uptimeMillis()
        touch(button, MotionEvent.ACTION_DOWN, t)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        touch(button, MotionEvent.ACTION_UP, t)
    }

    /**
     * A 50 ms press, then an idle so click handlers posted after ACTION_UP run before the caller
     * continues.
     */
    private fun tap(view: View) {
        hold(view, 50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger drawn from the row's centre to the left, past half its width. */
    private fun swipeLeft(row: View) {
        // Ten MOVE events 16 ms apart, each a tenth of the width further left. For width 1000 and
        // centre x 500, they go to 400, 300 … -500, and UP lands at -500.
        val t = SystemClock.uptimeMillis()
        val (x, y) = centre(row)
        touch(row, MotionEvent.ACTION_DOWN, t)
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(row, MotionEvent.ACTION_MOVE, t, x - step * row.width / 10f to y)
        }
        touch(row, MotionEvent.ACTION_UP, t, x - row.width to y)
    }

    /**
     * Each pair becomes one row whose result is the content plus ">" and whose source is "cn" when
     * the target is "ug", otherwise "ug". For example, "一" to "ug" stores "一>" from cn to ug.
     */
    private fun stored(vararg pairs: Pair<String, String>) = runBlocking {
        dao.insertAll(*pairs.map { (cont, to) -> TranslateVoiceEntity(transCont = cont, transRes = "$cont>", transFrom = if (to == "ug") "cn" else "ug", transTo = to) }.toTypedArray())
    }

    /**
     * Waits, because findViewHolderForAdapterPosition returns null until the RecyclerView has laid
     * out and bound that position.
     */
    private fun holder(rv: RecyclerView, position: Int): RecyclerView.ViewHolder = waitFor { rv.findViewHolderForAdapterPosition(position) }

    /**
     * Always taps the play icon of row 0.
     */
    private fun tapPlay(rv: RecyclerView) = tap(holder(rv, 0).itemView.findViewById(R.id.iv_play)!!)

    /** The row's icon is the playing animation, not the still play icon. */
    private fun animating(rv: RecyclerView) = holder(rv, 0).itemView.findViewById<ImageView>(R.id.iv_play)!!.drawable is AnimationDrawable

    /**
     * The Chinese button yields a row translated to ug and the Uyghur button one translated to cn.
     * The second wait needs both rows, showing rows append in speaking order, and Room must hold
     * the same two.
     */
    @Test
    fun heldButtonsAreTranslatedIntoBubblesStoredInRoom() {
        val f = start()
        hold(f.binding.flCn, 1500)
        waitFor { f.conversationAdapter.data.takeIf { it.size == 1 } }
        hold(f.binding.flUg, 1500)
        val rows = waitFor { f.conversationAdapter.data.takeIf { it.size == 2 } }
        assertEquals(listOf("ug", "cn"), rows.map { it.transTo })
        assertEquals(listOf("ug", "cn"), waitFor { runBlocking { dao.getAll() }.takeIf { it.size == 2 } }.map { it.transTo })
    }

    @Test
    fun bubblesLoadFromRoomNewestLast() {
        // Inserted in this order; the adapter must list them in the same order.
        stored("一" to "ug", "二" to "cn")
        val f = start()
        assertEquals(listOf("一", "二"), waitFor { f.conversationAdapter.data.takeIf { it.size == 2 } }.map { it.transCont })
    }

    /**
     * One bubble goes through play, stop and replay, including a replay while the clip prepares.
     * It is then swiped away, and a restarted screen must show only a row stored afterwards.
     */
    @Test
    fun freshBubblePlayedAndSwipedStaysGoneAfterARestart() {
        val f = start()
        hold(f.binding.flCn, 1500)
        val bubble = waitFor { f.conversationAdapter.data.singleOrNull() }
        tapPlay(f.binding.rvConversation)
        waitFor { f.mediaPlayer?.takeIf { it.isPlaying } }
        // After the first play, the stored row for this bubble gains a synthesis URL under the
        // backend's /files/ path.
        val url = waitFor { runBlocking { dao.getAll() }.single { it.uid == bubble.uid }.speechSynthesisToUrl }
        assertTrue(url.startsWith(backend.server.url("/files/").toString()))
        // A second tap on the playing row stops it without waiting.
        tapPlay(f.binding.rvConversation)
        assertFalse(f.mediaPlayer!!.isPlaying)
        // A tap while the clip still prepares starts it afresh.
        shadowOf(f.mediaPlayer!!).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 1000) }
        tapPlay(f.binding.rvConversation)
        waitFor { f.mediaPlayer?.takeIf { shadowOf(it).state == ShadowMediaPlayer.State.PREPARING } }
        tapPlay(f.binding.rvConversation)
        waitFor { f.mediaPlayer?.takeIf { it.isPlaying } }
        // Stops playback before the swipe.
        tapPlay(f.binding.rvConversation)
        swipeLeft(holder(f.binding.rvConversation, 0).itemView)
        // The swipe must delete the row from Room, not just from the list.
        waitFor { runBlocking { dao.getAll() }.takeIf { it.isEmpty() } }
        stored("一" to "ug")
        // A new activity reads Room afresh, so only "一" appearing proves the swiped bubble was not
        // kept anywhere that reloads.
        val again = start()
        assertEquals(listOf("一"), waitFor { again.conversationAdapter.data.takeIf { it.isNotEmpty() } }.map { it.transCont })
    }

    /**
     * The flChange tap on the Conversation tab starts SideConversationActivity; the activity is
     * then built from exactly that started Intent.
     */
    private fun sideScreen(): SideConversationActivity {
        tap(start().binding.flChange)
        return SettleDataStore.setup(SideConversationActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    /**
     * On the side screen, both lists show the same rows in the same order. playingPosition -1
     * means no row of that adapter is playing. Starting a row in one list must clear the animation
     * in the other.
     */
    @Test
    fun fullScreenConversationTranslatesBothSpeakersPlaysAndCloses() {
        val side = sideScreen()
        hold(side.binding.flCn, 1500)
        waitFor { side.cnAdapter.data.takeIf { it.size == 1 } }
        hold(side.binding.flUg, 1500)
        val rows = waitFor { side.ugAdapter.data.takeIf { it.size == 2 } }
        assertEquals(listOf("ug", "cn"), rows.map { it.transTo })
        assertEquals(rows, side.cnAdapter.data)
        tapPlay(side.binding.rvConversationUg)
        waitFor { side.mediaPlayer?.takeIf { it.isPlaying } }
        assertTrue(animating(side.binding.rvConversationUg))
        tapPlay(side.binding.rvConversationUg)
        // Stopping resets playingPosition to -1 at once, with no wait.
        assertEquals(-1, side.ugAdapter.playingPosition)
        assertFalse(side.mediaPlayer!!.isPlaying)
        assertFalse(animating(side.binding.rvConversationUg))
        tapPlay(side.binding.rvConversationUg)
        waitFor { side.mediaPlayer?.takeIf { it.isPlaying } }
        tapPlay(side.binding.rvConversationCn)
        waitFor { side.mediaPlayer?.takeIf { it.isPlaying } }
        assertFalse(animating(side.binding.rvConversationUg))
        assertTrue(animating(side.binding.rvConversationCn))
        // The clip lasts a second; once it ends, the still icon is back.
        waitFor { side.cnAdapter.takeIf { it.playingPosition == -1 } }
        assertFalse(animating(side.binding.rvConversationCn))
        tap(side.binding.ivBack)
        assertTrue(side.isFinishing)
    }

    /**
     * The finger is put down and not lifted. The overlay hides only when the minute limit ends the
     * recording, and the late UP must not discard it: a Uyghur recording still becomes a row
     * translated to cn.
     */
    @Test
    fun fullScreenMinuteLimitHidesTheOverlayAndTranslates() {
        val side = sideScreen()
        val t = SystemClock.uptimeMillis()
        touch(side.binding.flUg, MotionEvent.ACTION_DOWN, t)
        waitFor { side.binding.flProgress.takeIf { it.visibility == View.GONE } }
        touch(side.binding.flUg, MotionEvent.ACTION_UP, t)
        assertEquals("cn", waitFor { side.cnAdapter.data.singleOrNull() }.transTo)
        assertEquals(View.GONE, side.binding.flProgress.visibility)
    }

    /**
     * A 400 ms press is refused with a toast and adds no row. A held Uyghur button is then stopped
     * by the minute limit, which hides the overlay, clears recordingInfo.recording and resets the
     * progress bar to 0; the single row it yields comes from that long press alone.
     */
    @Test
    fun shortPressIsRefusedAndTheMinuteLimitStopsRecording() {
        val f = start()
        hold(f.binding.flCn, 400)
        assertEquals("声音太短, 请重试！", (ShadowToast.getLatestToast().view as android.widget.TextView).text.toString())
        val t = SystemClock.uptimeMillis()
        touch(f.binding.flUg, MotionEvent.ACTION_DOWN, t)
        waitFor { f.binding.flProgress.takeIf { it.visibility == View.GONE && !f.recordingInfo.recording } }
        assertEquals(0, f.binding.pgc.progress)
        touch(f.binding.flUg, MotionEvent.ACTION_UP, t)
        assertEquals("cn", waitFor { f.conversationAdapter.data.singleOrNull() }.transTo)
    }
}
