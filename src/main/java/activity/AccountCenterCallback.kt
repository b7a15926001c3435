/*
 * Drives the account-center screen through one callable class whose kind picks the job: kind 0
 * fills the avatar, nickname and user id from a UserInfoModel, kind 1 opens a nickname input
 * dialog, and any other kind saves the entered nickname. The dialog's confirm action is a kind 2
 * instance of this same class, so the typed text flows from kind 1 back in here.
 */
package activity

import androidx.lifecycle.viewModelScope
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.dialog.TextInputDialog
import cn.syvivia.translator.model.UserInfoModel
import coil.load
import kotlinx.coroutines.launch

internal class AccountCenterCallback(
    val activity: AccountCenterActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val model = arg as UserInfoModel
                val avatarUrl = model.headImgUrl
                // With no avatar URL the image view keeps whatever it showed before.
                if (avatarUrl != null) {
                    activity.binding.ivAvatar.load(avatarUrl) {
                        placeholder(R.drawable.launcher)
                    }
                }
                activity.binding.tvUserNickName.text = model.nickname
                activity.binding.tvUserId.text = model.userId
            }

            1 -> {
                val config = TextInputDialog.Config().apply {
                    title = activity.getString(R.string.please_input_nick_name)
                    // The dialog starts out holding the nickname currently on screen.
                    content = activity.binding.tvUserNickName.text.toString()
                    onConfirm = AccountCenterCallback(activity, 2)
                }
                val nickNameDialog = TextInputDialog(config.title, config.content, config.onConfirm)
                nickNameDialog.show(activity.supportFragmentManager)
            }

            else -> {
                val nickName = arg as String
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    app.coroutine.changeNickNameCoroutine(nickName, viewModel)
                }
                // The label shows the new nickname at once, without waiting for the launched
                // coroutine.
                activity.binding.tvUserNickName.text = nickName
            }
        }
    }
}
