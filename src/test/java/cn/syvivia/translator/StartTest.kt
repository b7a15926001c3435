/*
 * Drives the app's start through SplashActivity under Robolectric with native graphics. setUp
 * clears the DataStore and pauses the choreographer before each test. Activities come from
 * SettleDataStore.setup, so its rule tears them down after each test. idleUntil advances the main
 * looper in 16 ms frames until a condition holds or ten seconds of wall-clock time pass. screen
 * gathers the visible texts of the activity and its dialogs and writes a PNG numbered by a counter
 * shared across tests.
 */
package cn.syvivia.translator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.datastore.PreferenceKeys
import app.datastore.dataStore
import backend.BackendStandIn
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.dialog.UserAgreementDialog
import cn.syvivia.translator.fragment.CameraFragment
import cn.syvivia.translator.fragment.ConversationFragment
import cn.syvivia.translator.fragment.MineFragment
import cn.syvivia.translator.fragment.TranslateFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The app's start as Android does it: App, then the launcher SplashActivity, which asks for the
 * user agreement on a first start and then routes by the saved token. Each step prints the texts
 * on screen and draws it to target/start/<step>.png (the README's start command runs this class).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val settle = SettleDataStore()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendStandIn.startForThisProcess()
        // Frames come only as the clock moves, so a running animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        // With frames paused, each idleFor of 16 ms later yields one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Clears any agreement flag or token left by an earlier test, so each test starts as a
        // first start with no token.
        SettleDataStore.edit { it.clear() }
    }

    /** Runs the main looper frame by frame until [done] holds, letting the DataStore's IO work land. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline uses the wall clock, not the looper's. The sleep below gives DataStore's IO
        // threads real time to finish.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // Fails the test if the condition is still false after the ten seconds.
        assertTrue(done())
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view, or one with no visible area on screen, adds nothing, and neither do its
        // children.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank TextViews are skipped, and other leaf views add nothing.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Kept in the companion so the count survives the new test instance JUnit makes for each test.
     */
    private companion object { var step = 0 } // numbers the screenshots across the tests

    /** Prints and returns the visible texts of the activity and of its dialogs; draws them to a PNG. */
    private fun screen(activity: FragmentActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a few frames: the windows lay out
        val decor = activity.window.decorView
        val dialogs = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }
        // Dialog windows have their own decor views outside the activity's tree, so their texts
        // are gathered separately.
        val shown = texts(decor) + dialogs.flatMap(::texts)
        // The name joins the class, the running step number and the activity, for example
        // StartTest-3-MainActivity.png.
        val png = File("target/start/${javaClass.simpleName}-${++step}-${activity.javaClass.simpleName}.png")
        val size = activity.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).run {
            decor.draw(this)
            // Each dialog is drawn on top, shifted toward the centre. For example, a 600 px wide
            // dialog on a 1080 px screen is shifted right by 240.
            dialogs.forEach { translate((width - it.width) / 2f, (height - it.height) / 2f); it.draw(this) }
        }
        // mkdirs creates target/start on first use and does nothing once it exists.
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName}: ${shown.joinToString(" | ")}  [$png]")
        return shown
    }

    private fun firstStartDialog(): Pair<SplashActivity, UserAgreementDialog> {
        val splash = SettleDataStore.setup(SplashActivity::class.java)
        // The dialog can appear only after the main looper has run, so the test waits for the
        // fragment instead of checking at once.
        idleUntil { splash.supportFragmentManager.fragments.any { it is UserAgreementDialog } }
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<UserAgreementDialog>().single()
        // The agree button's text must be among the texts actually visible, which shows the dialog
        // is on screen.
        assertTrue(screen(splash).contains(dialog.binding.tvAgree.text.toString()))
        return splash to dialog
    }

    @Test
    fun firstStartAgreeingSavesTheFlagAndOpensLogin() {
        val (splash, dialog) = firstStartDialog()
        dialog.binding.tvAgree.performClick()
        // Saving the flag and routing run side by side: wait for both.
        idleUntil { splash.isFinishing && runBlocking { app.dataStore.data.first()[PreferenceKeys.userAgreementKey] == true } }
        // nextStartedActivity consumes the recorded intent, so it is read once and then passed to
        // LoginActivity's setup.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        screen(SettleDataStore.setup(LoginActivity::class.java, next))
    }

    @Test
    fun firstStartDisagreeingLeavesTheApp() {
        val (splash, dialog) = firstStartDialog()
        dialog.binding.tvNotAgree.performClick()
        // Disagreeing finishes the splash without starting any other activity.
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun withATokenMainShowsTranslateAndTheTabsSwitchPages() {
        // A saved agreement and token let the splash skip the dialog and route to MainActivity.
        SettleDataStore.edit {
            it[PreferenceKeys.userAgreementKey] = true
            it[PreferenceKeys.accessTokenKey] = "token"
        }
        val splash = SettleDataStore.setup(SplashActivity::class.java)
        idleUntil { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = SettleDataStore.setup(MainActivity::class.java, next)
        val pager = main.binding.viewPager2
        // A page counts as shown only once its fragment is resumed, because ViewPager2 can keep
        // neighbouring pages created but not resumed.
        fun shows(page: Class<*>) = main.supportFragmentManager.fragments.any { page.isInstance(it) && it.isResumed }
        idleUntil { shows(TranslateFragment::class.java) }
        assertTrue(main.binding.civTranslate.isChecked)
        screen(main)
        // The tabs are clicked in this order and end back on Translate, so the pager must finish
        // at item 0.
        for ((tab, page) in listOf(main.binding.llCamera to CameraFragment::class.java,
            main.binding.llConversation to ConversationFragment::class.java,
            main.binding.llMine to MineFragment::class.java,
            main.binding.llTranslate to TranslateFragment::class.java)) {
            tab.performClick()
            idleUntil { shows(page) }
            screen(main)
        }
        assertEquals(0, pager.currentItem)
    }
}
