/*
 * Checks the mine tab of a signed-in user: the profile values from the server, the screen each row
 * opens, the interface language switch that restarts at the splash, and the agent and cooperate
 * screens. Each test signs in with its own phone number.
 */
package cn.syvivia.translator.account

import android.content.Intent
import android.view.View
import cn.syvivia.translator.MainActivity
import app.datastore.PreferenceKeys
import app.datastore.dataStore
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AboutActivity
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.activity.CheckInActivity
import cn.syvivia.translator.activity.CooperateActivity
import cn.syvivia.translator.activity.FeedbackActivity
import cn.syvivia.translator.activity.MyCollectionActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.activity.UserAgentActivity
import cn.syvivia.translator.activity.VIPActivity
import cn.syvivia.translator.activity.WebViewActivity
import cn.syvivia.translator.dialog.LanguageChangeDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import cn.syvivia.translator.SettleDataStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule val settle = SettleDataStore()
    @Test
    fun showsTheUserFromTheServer() {
        val mine = SignedIn("13700000001").mineTab()
        // The default nickname is 用户 followed by the phone's last four digits, here 0001.
        assertEquals("用户0001", mine.binding.tvName.text.toString())
        // A new user starts with 0 points and is not a VIP, so the join prompt is shown.
        assertEquals("0", mine.binding.tvPoint.text.toString())
        assertEquals(mine.getString(R.string.join_to_vip_info), mine.binding.tvJoinVip.text.toString())
    }

    @Test
    fun eachRowOpensItsScreen() {
        val mine = SignedIn("13700000002").mineTab()
        val b = mine.binding
        val rows = listOf<Pair<View, Class<*>>>(b.fvAccountCenter to AccountCenterActivity::class.java,
            b.tvMyCollect to MyCollectionActivity::class.java, b.fvRepresentCenter to UserAgentActivity::class.java,
            b.fvFeedback to FeedbackActivity::class.java, b.tvJoin to VIPActivity::class.java,
            b.fvAccountSecurity to AccountSecurityActivity::class.java, b.tvMyCheckIn to CheckInActivity::class.java,
            b.fvCooperate to CooperateActivity::class.java, b.fvVersion to AboutActivity::class.java,
            b.fvUserManual to WebViewActivity::class.java)
        // The rows are clicked in turn without leaving the tab, and each click must start its own
        // screen.
        for ((row, screen) in rows) {
            row.performClick()
            // nextStartedActivity consumes the start, so each row's check sees only the start made
            // by that row.
            assertEquals(screen.name, shadowOf(mine.requireActivity().application).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun languageChoiceIsSavedAndTheAppRestartsAtTheSplash() {
        val mine = SignedIn("13700000003").mineTab()
        val main = mine.requireActivity()
        mine.binding.fvInterfaceLanguage.performClick()
        until { main.supportFragmentManager.fragments.any { it is LanguageChangeDialog } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<LanguageChangeDialog>().single()
        // The first choice's label is checked before it is picked; this choice is later saved as
        // UG.
        assertEquals("ئۇيغۇرچە", dialog.binding.rb1.text.toString())
        dialog.binding.rb1.performClick()
        dialog.binding.tvConfirm.performClick()
        val splash = next(main, SplashActivity::class.java)
        // The splash starts in a new task while the main activity finishes, so the app restarts
        // from the splash.
        assertTrue(splash.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(main.isFinishing)
        // The choice is saved asynchronously and read back as the code UG.
        until { runBlocking { main.dataStore.data.first()[PreferenceKeys.userPrefLanguageKey] } == "UG" }
        // The token is still saved, so the restarted splash routes on to MainActivity.
        next(splash, MainActivity::class.java)
    }

    @Test
    fun agentScreenShowsTheUserAndCooperateDials() {
        val user = SignedIn("13700000004")
        val agent = user.open({ it.fvRepresentCenter }, UserAgentActivity::class.java)
        // The agent screen fills the name from the server, so the test waits for the default
        // nickname 用户0004.
        until { agent.binding.tvName.text.toString() == "用户0004" }
        val cooperate = user.open({ it.fvCooperate }, CooperateActivity::class.java)
        cooperate.binding.tvMobile.performClick()
        val dial = shadowOf(cooperate).nextStartedActivity
        // The cooperate phone row must start ACTION_DIAL with the number filled in, which opens
        // the dialer rather than placing a call.
        assertEquals(Intent.ACTION_DIAL to "tel:4000000000", dial.action to dial.dataString)
    }
}
