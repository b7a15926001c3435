/*
 * Checks the account center reached from the mine tab. Editing the nickname through
 * TextInputDialog must update the mine tab and set the view model's message. An image picked from
 * the gallery must be uploaded, and the bytes served at the new avatar URL must equal the ones
 * picked.
 */
package cn.syvivia.translator.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.dialog.TextInputDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import cn.syvivia.translator.SettleDataStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountCenterTest {
    @get:Rule val settle = SettleDataStore()
    @Test
    fun newNicknameReachesTheMineTab() {
        val mine = SignedIn("13700000021").mineTab()
        mine.binding.fvAccountCenter.performClick()
        val center = next(mine.requireActivity(), AccountCenterActivity::class.java)
        // The expected nickname is 用户 followed by the phone number's last four digits, here 0021.
        until { center.binding.tvUserNickName.text.toString() == "用户0021" }
        center.binding.tvUserNickName.performClick()
        until { center.supportFragmentManager.fragments.any { it is TextInputDialog } }
        val dialog = center.supportFragmentManager.fragments.filterIsInstance<TextInputDialog>().single()
        dialog.binding.etContent.setText("阿依古丽")
        dialog.binding.tvConfirm.performClick()
        // The change is checked on the mine tab that is still alive behind the center, not only on
        // the center itself.
        until { mine.binding.tvName.text.toString() == "阿依古丽" }
        assertEquals("修改昵称成功！", center.viewModel.msg.value)
    }

    @Test
    fun pickedAvatarIsUploaded() {
        val user = SignedIn("13700000022")
        val center = user.open({ it.fvAccountCenter }, AccountCenterActivity::class.java)
        // The image permission is granted before the tap. The picker intent is then read as the
        // next started activity.
        shadowOf(user.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        center.binding.ivAvatar.performClick()
        val picker = shadowOf(center).nextStartedActivity
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3)
        val picked = Uri.parse("content://media/picked/22")
        // The content resolver serves these bytes for the picked URI, so the upload reads exactly
        // them.
        shadowOf(user.app.contentResolver).registerInputStreamSupplier(picked) { png.inputStream() }
        shadowOf(center).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        until { center.viewModel.msg.value == "修改头像成功！" }
        // The avatar URL is taken from the /user/info JSON with a regex and fetched over HTTP with
        // a plain OkHttp client.
        val url = Regex("\"headImgUrl\":\"([^\"]+)\"").find(user.get("/user/info"))!!.groupValues[1]
        assertArrayEquals(png, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().body!!.bytes())
    }
}
