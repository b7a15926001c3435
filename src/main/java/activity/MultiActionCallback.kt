package activity

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.coroutine.FeedbackSendJob
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.CooperateActivity
import cn.syvivia.translator.activity.ExplainWordActivity
import cn.syvivia.translator.activity.FeedbackActivity
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.activity.VIPActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.dialog.AgreeDialog
import cn.syvivia.translator.dialog.CommonDialog
import cn.syvivia.translator.dialog.TextInputDialog
import cn.syvivia.translator.dialog.UserAgreementDialog
import cn.syvivia.translator.wxapi.WXEntryActivity
import kotlinx.coroutines.launch

// mode selects both the handler and the type of target
class MultiActionCallback(
    @JvmField val target: Any,
    @JvmField val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The target's type must match the mode, or the cast throws ClassCastException.
        when (mode) {
            0 -> (target as CooperateActivity).finish()
            1 -> (target as ExplainWordActivity).finish()
            2 -> {
                val activity = target as FeedbackActivity
                activity.apply {
                    // Both fields must be non-blank after trimming, but the untrimmed text is
                    // sent.
                    if (binding.etContent.text.toString().trim().isNotEmpty()
                        && binding.etContact.text.toString().trim().isNotEmpty()
                    ) {
                        val value = viewModel
                        val contact = binding.etContact.text.toString()
                        val content = binding.etContent.text.toString()
                        value.viewModelScope.launch { FeedbackSendJob(value, content, contact).run() }
                    } else {
                        SimpleToast(this, "内容不能为空！")
                    }
                }
            }
            3 -> {
                val activity = target as SplashActivity
                val tel = p1 as String?
                with(activity) {
                    // Only an empty phone string routes to login. Null or any other value opens
                    // the main screen.
                    startActivity(
                        if (tel == "") Intent(
                            this,
                            LoginActivity::class.java
                        ) else Intent(this, MainActivity::class.java)
                    )
                    finish()
                }
            }
            4 -> {
                val activity = target as VIPActivity
                val order = p1 as String
                with(activity) {
                    hideLoading()
                    SimpleToast(this, order)
                }
            }
            5 -> (target as AgreeDialog).dismiss()
            6 -> (target as CommonDialog).dismiss()
            7 -> {
                val dialog = target as TextInputDialog
                dialog.apply {
                    // onConfirm gets the raw, untrimmed text before the dialog is dismissed.
                    onConfirm?.invoke(binding.etContent.text.toString())
                    dismiss()
                }
            }
            8 -> {
                val dialog = target as UserAgreementDialog
                dialog.apply {
                    // This path always reports true.
                    onResult(true)
                    dismiss()
                }
            }
            else -> {
                val activity = target as WXEntryActivity
                val type = p1 as Int?
                when(type){
                    1 -> activity.binding.tvLoginStatus.setText(R.string.wechat_authentication)
                    2 -> activity.binding.tvLoginStatus.setText(R.string.wechat_info_querying)
                    else -> {
                    }
                }
            }
        }
        return Unit
    }

}
