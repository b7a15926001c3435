/*
 * A function object whose behaviour is fixed by the action code given at construction, so one
 * class serves as several fragment callbacks. Codes 0 and 1 through 4 each select one branch, and
 * every unlisted code shows a second fixed toast. Code 1 handles the record-audio permission, and
 * code 2 switches between voice and text input or submits the text. Codes 3 and 4 deliver results:
 * 3 renders translation history and 4 plays audio. Only codes 3 and 4 read the argument, casting
 * it to a list or a String.
 */
package app.callback

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.function.FragmentCallback
import cn.syvivia.translator.R
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.DialogCommonBinding
import cn.syvivia.translator.dialog.CommonDialog
import cn.syvivia.translator.fragment.TranslateFragment
import cn.syvivia.translator.model.TransHistoryEntity
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslateFragmentAction(
    private val fragment: TranslateFragment,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * Callers must pass a MutableList<TransHistoryEntity> for code 3 and a String for code 4,
     * since both casts are unchecked; other codes ignore the argument.
     */
    override fun invoke(it: Any?) {
        when (action) {

            0 -> SimpleToast(fragment.requireContext(), "收藏成功！")

            // Record-audio permission button
            1 -> {
                // When the permission is already granted, only the vPermission view is hidden and
                // nothing is requested.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.binding.vPermission.visibility = View.GONE
                } else {
                    // This returns true after an earlier denial without "don't ask again". In that
                    // case a dialog explains the need instead of asking again, and its button runs
                    // FragmentCallback code 5.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.requireActivity(),
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        val dialog: BaseDialog<DialogCommonBinding> = CommonDialog(
                            "权限被禁用",
                            "当前功能需要开启「录制音频」权限，请打开！",
                            "好的",
                            FragmentCallback(fragment, 5)
                        )
                        dialog.show(fragment.requireActivity())
                    } else {
                        // Otherwise a popup is shown 50dp from the top while the system request
                        // runs; the grant result goes to the callback registered with
                        // permissionLauncher.
                        fragment.popupWindow.showAtLocation(
                            fragment.binding.root,
                            Gravity.TOP,
                            0,
                            (fragment.requireContext().resources.displayMetrics.density * 50 + 0.5).toInt()
                        )
                        fragment.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }
            }

            // Switches between voice and text input, or sends the typed text
            2 -> {
                // When voiceInputShown is true, the view enters text mode with the field cleared and
                // focused, and voiceInputShown becomes false.
                if (fragment.voiceInputShown) {
                    fragment.binding.ivSwitch.setImageResource(R.drawable.ic_switch_speak)
                    fragment.binding.tvPressSpeak.visibility = View.GONE
                    fragment.binding.etContent.text?.clear()
                    fragment.binding.civChangeLanguage.visibility = View.GONE
                    val etContent = fragment.binding.etContent
                    etContent.visibility = View.VISIBLE
                    etContent.requestFocus()
                    fragment.voiceInputShown = !fragment.voiceInputShown
                } else {
                    // In text mode, whitespace-only text switches back to voice mode and hides the
                    // keyboard; any other text is submitted.
                    if (fragment.binding.etContent.text.toString().trim() == "") {
                        fragment.voiceInputShown = !fragment.voiceInputShown
                        fragment.binding.ivSwitch.setImageResource(R.drawable.ic_switch_write)
                        fragment.binding.tvPressSpeak.visibility = View.VISIBLE
                        fragment.binding.civChangeLanguage.visibility = View.VISIBLE
                        fragment.binding.etContent.visibility = View.GONE
                        val etContent = fragment.binding.etContent
                        val imm = fragment.requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(etContent.windowToken, 0)
                    } else {
                        // The untrimmed text is sent and the field is cleared right after the
                        // request starts; in this class, only codes 3 and 4 hide the loading
                        // indicator again.
                        val content = fragment.binding.etContent.text.toString()
                        fragment.showLoading()
                        fragment.viewModel.apiTransText(content, false)
                        fragment.binding.etContent.text?.clear()
                        fragment.binding.ivSwitch.setImageResource(R.drawable.ic_switch_speak)
                    }
                }
            }

            3 -> {
                // The received list is reversed in place, so the caller's list is changed and
                // appears on screen in the opposite order.
                val list = it as MutableList<TransHistoryEntity>
                fragment.hideLoading()
                Collections.reverse(list)
                // Exactly one entry is appended to what is already shown. Any other size,
                // including an empty list, replaces the adapter's whole data set.
                if (list.size == 1) {
                    fragment.translationAdapter.addData(list)
                } else {
                    fragment.translationAdapter.setNewInstance(list)
                    fragment.translationAdapter.notifyDataSetChanged()
                }
                // The scroll is launched on the main dispatcher after the adapter has been given
                // the new data.
                CoroutineScope(Dispatchers.Main).launch(block = TranslateFragment.ScrollToBottomCoroutine(fragment))
            }

            4 -> {
                fragment.hideLoading()
                fragment.playAudio(it as String)
            }

            else -> SimpleToast(fragment.requireContext(), "取消收藏！")
        }
    }
}
