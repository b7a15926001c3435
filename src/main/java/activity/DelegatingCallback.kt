/*
 * Routes several kinds of UI callback through one class: it acts as an activity-result callback, a
 * fragment-result listener and a list item-click listener, and an integer kind picks which branch
 * runs and what type target is cast to. Results arrive through onActivityResult, onFragmentResult
 * or onItemClick, and each branch casts target and result without checks. A mismatched kind and
 * target therefore fails with ClassCastException at callback time. The same kind value means
 * different targets per method: kind 2 expects SideConversationActivity in onActivityResult but
 * AccountSecurityActivity in onItemClick.
 */
package activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.activity.ExplainWordActivity
import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.activity.WordsActivity
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.DialogCommonBinding
import cn.syvivia.translator.dialog.CommonDialog
import cn.syvivia.translator.fragment.CameraFragment
import cn.syvivia.translator.model.BindoInfoModel
import cn.syvivia.translator.model.DictResponseModel
import app.coroutine.changeAvatarCoroutine
import app.log.LogHub
import coil.load
import app.ui.ActivityLauncher
import app.ui.StringDefaults
import coil.size.Scale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.imageview.ShapeableImageView

/**
 * Shared callback that picks its behaviour for [target] by [kind].
 */
class DelegatingCallback(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>,
    FragmentResultListener,
    OnItemClickListener {

    /**
     * The result type depends on kind: anything for 0, a nullable Uri for 1, ignored for 2, and a
     * Map<String, Boolean> for any other value.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
        // The result is passed unchanged to the target function.
        0 -> (target as (Any?) -> Unit).invoke(result)
        1 -> (target as AccountCenterActivity).let { activity ->
            (result as Uri?)?.let { uri ->
                LogHub.broadcaster.log("URI:$uri")
                // The picked image is shown right away through Coil, before the view model call
                // below runs, so the avatar changes on screen whatever that call does.
                activity.binding.ivAvatar.let { imageView: ShapeableImageView ->
                    imageView.load(uri) {
                        scale(Scale.FILL)
                    }
                }
                activity.viewModel.run {
                    // Launching in viewModelScope ties the coroutine to the view model's lifetime;
                    // this@run passes the view model itself.
                    viewModelScope.launch { changeAvatarCoroutine(this@run, uri) }
                }
            }
        }
        // The result is ignored and the permission is checked again directly; a denial only shows
        // a toast and nothing else happens.
        2 -> (target as SideConversationActivity).let { activity ->
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                SimpleToast(activity, "需要录音权限！")
            }
        }
        else -> (target as CameraFragment).let { cameraFragment ->
            val map = result as Map<String, Boolean>
            // The popup is dismissed before the outcome is checked, so it closes whether or not
            // anything was granted.
            cameraFragment.permissionPopup?.dismiss()
            LogHub.broadcaster.log("权限结果:$map")
            // One granted entry is enough: {A=false, B=true} launches the picker, while an empty
            // map or all-false map shows the toast.
            if (map.isEmpty() || !map.values.any { it }) {
                SimpleToast(cameraFragment.requireContext(), "这个功能需要读取媒体权限，请开启！")
            } else {
                // The request limits the system picker to images.
                cameraFragment.pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
            }
        }
    }
    }

    /**
     * Every kind takes this path; target must be a function of request key and bundle.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as (String, Bundle) -> Unit).invoke(requestKey, result)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
        2 -> (target as AccountSecurityActivity).let { activity ->
            val model = adapter.data[position] as BindoInfoModel
            // An item whose info is non-empty gets a confirmation dialog first, and
            // BindInfoSaveAction runs only through that dialog; otherwise it binds at once.
            if (StringDefaults.orDefault(model.info, "") != "") {
                val title = activity.getString(R.string.important_action_please_confirm)
                val message = activity.getString(R.string.account_will_be_deleted)
                val confirm = activity.getString(R.string.confirm)
                val action = BindInfoSaveAction(activity, model)
                val dialog: BaseDialog<DialogCommonBinding> = CommonDialog(title, message, confirm, action)
                dialog.show(activity.supportFragmentManager)
            } else {
                activity.viewModel.bind(model.bindType, StringDefaults.orDefault(model.info, ""))
            }
        }
        else -> (target as WordsActivity).let { activity ->
            val model = activity.adapter.data[position] as DictResponseModel
            // The clicked model goes to ExplainWordActivity under the extra key "bean".
            ActivityLauncher.launchActivity(activity, ExplainWordActivity::class.java, "bean" to model)
        }
    }
    }
}
