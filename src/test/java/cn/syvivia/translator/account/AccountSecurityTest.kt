/*
 * Covers the account security screen opened from the mine tab: the phone binding list with its
 * unbinding, and account removal. Both flows end in a CommonDialog, confirmed by confirm, which
 * waits for the dialog fragment and clicks its confirm button.
 */
package cn.syvivia.translator.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvivia.translator.R
import app.datastore.PreferenceKeys
import app.datastore.dataStore
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.dialog.CommonDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import cn.syvivia.translator.SettleDataStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {
    @get:Rule val settle = SettleDataStore()
    private fun confirm(screen: AccountSecurityActivity) {
        until { screen.supportFragmentManager.fragments.any { it is CommonDialog } }
        screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().binding.tvConfirm.performClick()
    }

    @Test
    fun boundPhoneIsListedAndUnbound() {
        val user = SignedIn("13700000031")
        val screen = user.open({ it.fvAccountSecurity }, AccountSecurityActivity::class.java)
        until { screen.mobileInfo.info == "13700000031" }
        val rv: RecyclerView = screen.binding.rvAccounts
        until { rv.childCount > 0 }
        val labels = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.btn_action)!!.text.toString() }
        // The first row, the phone, must read 已绑定 and every other row 未绑定. With three rows, the
        // expected list is 已绑定, 未绑定, 未绑定.
        assertEquals(listOf("已绑定") + List(rv.childCount - 1) { "未绑定" }, labels)
        rv.getChildAt(0).performClick()
        confirm(screen)
        // An empty info string marks the phone as no longer bound.
        until { screen.mobileInfo.info == "" }
        assertEquals("解绑成功！", screen.viewModel.msg.value)
        // The server side is checked too: its bind info list comes back empty.
        assertTrue(user.get("/user/bindInfo").contains("\"data\":[]"))
    }

    @Test
    fun unregisterLogsOutToTheSplash() {
        val user = SignedIn("13700000032")
        val screen = user.open({ it.fvAccountSecurity }, AccountSecurityActivity::class.java)
        screen.binding.tvUnregister.performClick()
        confirm(screen)
        next(screen, SplashActivity::class.java)
        assertTrue(screen.isFinishing)
        // The token leaves DataStore asynchronously, so the check waits until it reads as null.
        until { runBlocking { screen.dataStore.data.first()[PreferenceKeys.accessTokenKey] } == null }
        // The old session is refused on the server as well: /user/info answers with code 401.
        assertTrue(user.get("/user/info").contains("\"code\":401"))
    }
}
