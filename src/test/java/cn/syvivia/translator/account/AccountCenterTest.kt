package cn.syvivia.translator.account

import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.dialog.TextInputDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountCenterTest {
    @Test
    fun newNicknameReachesTheMineTab() {
        val mine = SignedIn("13700000021").mineTab()
        mine.binding.fvAccountCenter.performClick()
        val center = next(mine.requireActivity(), AccountCenterActivity::class.java)
        until { center.binding.tvUserNickName.text.toString() == "用户0021" }
        center.binding.tvUserNickName.performClick()
        until { center.supportFragmentManager.fragments.any { it is TextInputDialog } }
        val dialog = center.supportFragmentManager.fragments.filterIsInstance<TextInputDialog>().single()
        dialog.binding.etContent.setText("阿依古丽")
        dialog.binding.tvConfirm.performClick()
        until { mine.binding.tvName.text.toString() == "阿依古丽" }
        assertEquals("修改昵称成功！", center.viewModel.msg.value)
    }
}
