package androidx.activity.result

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.activity.ExplainWordActivity
import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.activity.WordsActivity
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.ActivityAccountCenterBinding
import cn.syvivia.translator.databinding.DialogCommonBinding
import cn.syvivia.translator.dialog.CommonDialog
import cn.syvivia.translator.fragment.CameraFragment
import cn.syvivia.translator.model.BindoInfoModel
import cn.syvivia.translator.model.DictResponseModel
import cn.syvivia.translator.vm.AccountCenterVM
import cn.syvivia.translator.vm.AccountVM
import activity.BindInfoSaveAction
import app.coroutine.ChangeAvatarCoroutine
import app.image.ImageLoaders
import app.image.request.DataSource
import app.log.LogHub
import app.tasks.Launcher
import app.ui2.ActivityLauncher
import app.ui2.StringDefaults
import ui.sizing.Scale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.garvito.view.picker.HourMinutePicker
import com.github.garvito.view.picker.NumberPicker
import com.github.garvito.view.picker.TimePicker
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.internal.w_2
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * Shared callback that picks its behaviour for [target] by [kind].
 */
class DelegatingCallback(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>,
    FragmentResultListener,
    Interpolator,
    OnItemClickListener,
    NumberPicker.d_2,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    w_2.b,
    EventListener.Factory {

    /**
     * Each case casts target to the type that kind implies, so a target of any other type throws
     * ClassCastException. The same kind number selects a different target type in each listener
     * method here.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
        // Kind 0 hands the raw result, null included, to a function target.
        0 -> (target as (Any?) -> Unit).invoke(result)
        // A null result does nothing. The avatar view and the view model are only touched when a
        // Uri came back.
        1 -> (target as AccountCenterActivity).let { activity ->
            (result as Uri?)?.let { uri ->
                LogHub.broadcaster.log("URI:$uri")
                (activity.binding as ActivityAccountCenterBinding).ivAvatar.let { imageView: ShapeableImageView ->
                    val imageLoader = ImageLoaders.get(imageView.context)
                    // The chosen image is shown in the avatar view right away with FILL scaling,
                    // before the coroutine below is launched.
                    val request = DataSource.Builder(imageView.context).run {
                        data = uri
                        target(imageView)
                        scale = Scale.FILL
                        build()
                    }
                    imageLoader.enqueue(request)
                }
                (activity.viewModel as AccountCenterVM).run {
                    // Because the coroutine runs in viewModelScope, it is cancelled when the view
                    // model is cleared.
                    Launcher.launch(viewModelScope, null, null, ChangeAvatarCoroutine(this, uri, null), 3)
                }
            }
        }
        // The result value is ignored here. The permission is checked again through ContextCompat,
        // and a toast appears only when it is still denied.
        2 -> (target as SideConversationActivity).let { activity ->
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                SimpleToast(activity, "需要录音权限！")
            }
        }
        else -> (target as CameraFragment).let { cameraFragment ->
            val map = result as Map<String, Boolean>
            // The popup is dismissed before the outcome is checked, so it closes on both grant and
            // denial.
            cameraFragment.permissionPopup?.dismiss()
            LogHub.broadcaster.log("权限结果:$map")
            // One granted entry is enough to go on, so a map with one true among several false
            // launches the picker. An empty map counts as denied.
            if (map.isEmpty() || !map.values.any { it }) {
                SimpleToast(cameraFragment.requireContext(), "这个功能需要读取媒体权限，请开启！")
            } else {
                cameraFragment.pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
            }
        }
    }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as (String, Bundle) -> Unit).invoke(requestKey, result)
    }

    override fun getInterpolation(input: Float): Float =
        Transition.f(target as String, input)

    /**
     * Kind 2 expects an AccountSecurityActivity target, and every other kind expects a
     * WordsActivity target.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
        2 -> (target as AccountSecurityActivity).let { activity ->
            val model = adapter.data[position] as BindoInfoModel
            // A null info is treated like an empty one. Non-empty info opens a confirm dialog, and
            // only empty info binds directly.
            if (StringDefaults.orDefault(model.info, "") != "") {
                val title = activity.getString(R.string.important_action_please_confirm)
                val message = activity.getString(R.string.account_will_be_deleted)
                val confirm = activity.getString(R.string.confirm)
                val action = BindInfoSaveAction(activity, model)
                val dialog: BaseDialog<DialogCommonBinding> = CommonDialog(title, message, confirm, action)
                dialog.show(activity.supportFragmentManager)
            } else {
                (activity.viewModel as AccountVM).bind(model.bindType, model.info!!)
            }
        }
        else -> (target as WordsActivity).let { activity ->
            val model = activity.adapter.data[position] as DictResponseModel
            // ExplainWordActivity receives the model under the key "bean".
            ActivityLauncher.launchActivity(activity, ExplainWordActivity::class.java, "bean" to model)
        }
    }
    }

    override fun create(call: Call): EventListener =
        Util.a(target as EventListener, call)

    /**
     * Kind 4 expects an HourMinutePicker target, and any other kind expects a TimePicker target.
     */
    override fun b(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (kind) {
        4 -> (target as HourMinutePicker).run {
            HourMinutePicker.j
            M()
            val minVal: Int = b.minValue
            val maxVal: Int = b.maxValue
            val hourVal: Int = a.value
            // A jump from b's maximum straight to its minimum, with f set, moves a up by one. The
            // reverse jump moves it down. For example, with b at 0..59, a change from 59 to 0
            // turns a value of 10 into 11.
            if (oldVal == maxVal && newVal == minVal && f) {
                val nv = hourVal + 1
                // When c is false, d flips each time a reaches 12 going up or 11 going down, so
                // crossing back and forth restores it.
                if (!c && nv == 12) {
                    d = !d
                }
                a.setValue(nv)
            } else if (oldVal == minVal && newVal == maxVal && f) {
                val nv = hourVal - 1
                if (!c && nv == 11) {
                    d = !d
                }
                a.setValue(nv)
            }
            K()
        }
        else -> {
            TimePicker.g
            (target as TimePicker).run {
                K()
                val minVal: Int = b.minValue
                val maxVal: Int = b.maxValue
                val hourVal: Int = a.value
                // This branch checks only d and never flips any flag.
                if (oldVal == maxVal && newVal == minVal && d) {
                    a.setValue(hourVal + 1)
                } else if (oldVal == minVal && newVal == maxVal && d) {
                    a.setValue(hourVal - 1)
                }
                sendAccessibilityEvent(4)
            }
        }
    }
    }

    /**
     * The SearchBar can take focus in touch mode only while touch exploration is on.
     */
    override fun onTouchExplorationStateChanged(isEnabled: Boolean) {
        SearchBar.p
        (target as SearchBar).isFocusableInTouchMode = isEnabled
    }

    override fun a(v: View, apply: WindowInsetsCompat, initialPadding: w_2.c): WindowInsetsCompat {
        val searchView = target as SearchView
        val searchViewContent = searchView.g
        val rtl = w_2.e(searchViewContent)
        // In RTL the c and a paddings trade sides, so each system inset is added to the physical
        // side it covers. For example, with a=16, c=8 and insets 0 left and 24 right, LTR gives
        // 16/40 and RTL gives 8/40.
        val paddingStart = if (rtl) initialPadding.c else initialPadding.a
        val paddingEnd = if (rtl) initialPadding.a else initialPadding.c
        // The top and bottom keep their initial padding, and no vertical inset is added.
        searchViewContent.setPadding(
            paddingStart + apply.systemWindowInsetLeft,
            initialPadding.b,
            paddingEnd + apply.systemWindowInsetRight,
            initialPadding.d,
        )
        // The insets are returned unconsumed.
        return apply
    }
}
