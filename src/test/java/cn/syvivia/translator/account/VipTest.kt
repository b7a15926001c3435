/*
 * Follows a signed-in user from the Mine tab's join row to the VIP screen and checks the two plans
 * the backend lists. It picks the second plan and lets the payment answer screen finish without
 * paying. It then checks through /user/info and the Mine tab's text that the user is still not
 * VIP.
 */
package cn.syvivia.translator.account

import cn.syvivia.translator.R
import cn.syvivia.translator.activity.PurchaseActivity
import cn.syvivia.translator.activity.VIPActivity
import cn.syvivia.translator.view.CouponView
import cn.syvivia.translator.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipTest {
    @Test
    fun plansFromTheServerAndAnUnpaidPurchaseLeavesTheUserNotVip() {
        val user = SignedIn("13700000041")
        val mine = user.mineTab()
        mine.binding.tvJoin.performClick()
        val vip = next(mine.requireActivity(), VIPActivity::class.java)
        // The plans arrive from the backend asynchronously, so the looper is stepped until both
        // rows are laid out.
        until { vip.binding.rvVip.childCount == 2 }
        assertEquals(listOf("30天会员", "365天会员"), (0..1).map { (vip.binding.rvVip.getChildAt(it) as CouponView).descText })
        vip.binding.rvVip.getChildAt(1).performClick()
        val purchase = next(vip, PurchaseActivity::class.java)
        val answer = next(purchase, WXPayEntryActivity::class.java)
        assertTrue(answer.isFinishing)
        assertTrue(user.get("/user/info").contains("\"userStatus\":1"))
        assertEquals(mine.getString(R.string.join_to_vip_info), mine.binding.tvJoinVip.text.toString())
    }
}
