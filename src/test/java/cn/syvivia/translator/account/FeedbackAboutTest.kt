/*
 * Covers the feedback screen and logging out from the about screen. Submitted feedback is checked
 * in the backend's private feedback list, which stored reads by reflection. Empty content must be
 * refused before any request is made, shown by an unchanged request count.
 */
package cn.syvivia.translator.account

import app.datastore.PreferenceKeys
import app.datastore.dataStore
import backend.BackendStandIn
import cn.syvivia.translator.activity.AboutActivity
import cn.syvivia.translator.activity.FeedbackActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.dialog.CommonDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import cn.syvivia.translator.SettleDataStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackAboutTest {
    @get:Rule val settle = SettleDataStore()
    /**
     * Reads the backend's field named feedback by reflection. The unchecked cast takes it as a
     * list of maps keyed by the sent field names.
     */
    private fun stored(user: SignedIn): List<Map<String, Any?>> =
        BackendStandIn::class.java.getDeclaredField("feedback").apply { isAccessible = true }.get(user.backend) as List<Map<String, Any?>>

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        val user = SignedIn("13700000011")
        val feedback = user.open({ it.fvFeedback }, FeedbackActivity::class.java)
        feedback.binding.etContent.setText("翻译很好")
        feedback.binding.etContact.setText("qq 12345")
        feedback.binding.tvSubmit.performClick()
        until { feedback.isFinishing }
        assertEquals("提交成功！", toastText())
        // The text and the contact must both arrive in the same stored entry.
        assertTrue(stored(user).any { it["text"] == "翻译很好" && it["contactInfo"] == "qq 12345" })
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val user = SignedIn("13700000012")
        val feedback = user.open({ it.fvFeedback }, FeedbackActivity::class.java)
        // The request count is taken before the click, so any call made by the screen would raise
        // it.
        val before = user.backend.server.requestCount
        feedback.binding.etContact.setText("qq 12345")
        feedback.binding.tvSubmit.performClick()
        until { toastText() == "内容不能为空！" }
        assertEquals(before, user.backend.server.requestCount)
        // After the refusal, the screen stays open.
        assertFalse(feedback.isFinishing)
    }

    @Test
    fun logoutClearsLocalDataAndGoesBackToTheSplash() {
        val user = SignedIn("13700000013")
        val about = user.open({ it.fvVersion }, AboutActivity::class.java)
        about.binding.tvLogout.performClick()
        // Logout first asks through a CommonDialog, which appears only after the looper runs.
        until { about.supportFragmentManager.fragments.any { it is CommonDialog } }
        about.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().binding.tvConfirm.performClick()
        next(about, SplashActivity::class.java)
        // The token leaves DataStore asynchronously, so the test waits for it to read as null.
        until { runBlocking { about.dataStore.data.first()[PreferenceKeys.accessTokenKey] } == null }
        assertTrue(about.isFinishing)
    }
}
