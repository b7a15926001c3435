/*
 * Maps kind to one deferred action or value provider for several screens. Kinds 0 and 2 perform an
 * action and return Unit; kinds 1, 6 and any unlisted value build a permission-explanation popup
 * for avatar or audio access; kinds 3, 4 and 5 return a view binding, a margin or a lazy value
 * computed by the target's own code. Each branch casts target to the type it expects, so pairing a
 * kind with the wrong target throws ClassCastException.
 */
package activity

import androidx.lifecycle.viewModelScope
import app.common.createPermissionPopup
import app.coroutine.cleanLocalDataCoroutine
import app.ui.ActivityLauncher
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AboutActivity
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.adapter.MainConversationAdapter
import cn.syvivia.translator.base.BaseBottomDialog
import cn.syvivia.translator.databinding.ActivitySplashBinding
import cn.syvivia.translator.fragment.ConversationFragment
import cn.syvivia.translator.fragment.TranslateFragment
import kotlinx.coroutines.launch

class ScreenActionSupplier(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val target = ((target) as AboutActivity)
                val viewModel = target.viewModel
                // Cleanup is launched on the view model's scope without being awaited, and the
                // activity closes and the splash screen starts straight after.
                viewModel.viewModelScope.launch { cleanLocalDataCoroutine(viewModel) }
                target.finishAffinity()
                ActivityLauncher.launchActivity(target, SplashActivity::class.java)
                target.finish()
            }
            4 -> return MainConversationAdapter.adaptiveMargin((target) as MainConversationAdapter)
            5 -> return BaseBottomDialog.createLazyValue((target) as BaseBottomDialog<*>)
            1 -> {
                val target = ((target) as AccountCenterActivity)
                // pickerLazy.value forces the lazy picker to be created before the popup is built.
                return createPermissionPopup(target, target.pickerLazy.value, R.string.permission_explain_for_avatar)
            }
            6 -> {
                val target = ((target) as ConversationFragment)
                // Fragment targets supply requireContext(), which throws if the fragment is not
                // attached.
                return createPermissionPopup(target.requireContext(), target.layoutPermissionInfoBinding, R.string.permission_explain_for_record_audio)
            }
            2 -> {
                val target = ((target) as LoginActivity)
                // The checkbox is set before login() runs, so login sees it as checked.
                target.binding.idCheckBox.isChecked = true
                target.login()
            }
            3 -> return ActivitySplashBinding.inflate((target as SplashActivity).layoutInflater)
            else -> {
                val target = ((target) as TranslateFragment)
                return createPermissionPopup(target.requireContext(), target.layoutPermissionInfoBinding, R.string.permission_explain_for_record_audio)
            }
        }
        return Unit
    }
}
