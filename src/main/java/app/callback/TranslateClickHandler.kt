/*
 * Callbacks for TranslateFragment, chosen by the constructor index. Index 0 toggles the
 * speaking-language switch, 1 handles a finished translation, 2 reports a deletion, and any other
 * index shows an error message. Each call casts its argument to the type its index expects and
 * returns Unit.
 */
package app.callback

import cn.syvivia.translator.R
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.fragment.TranslateFragment
import cn.syvivia.translator.model.TranslateResponseModel
import cn.syvivia.translator.view.CheckableImageView
import app.log.LogHub

class TranslateClickHandler(
    private val fragment: TranslateFragment,
    private val index: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                val view = p1 as CheckableImageView
                // The new checked state picks the label: checked shows the press_to_speak_cn text,
                // unchecked the press_to_speak_ug one.
                fragment.binding.civChangeLanguage.checked = !fragment.binding.civChangeLanguage.checked
                if (fragment.binding.civChangeLanguage.checked) {
                    fragment.binding.tvPressSpeak.text =
                        fragment.getString(R.string.press_to_speak_cn)
                } else {
                    fragment.binding.tvPressSpeak.text =
                        fragment.getString(R.string.press_to_speak_ug)
                }
            }

            1 -> {
                val data = p1 as TranslateResponseModel
                fragment.hideLoading()
                // The response itself is not read here; the history refresh comes from the view
                // model.
                fragment.viewModel.transOnlyOneHistory()
            }

            2 -> {
                val data = p1 as Int
                SimpleToast(fragment.requireContext(), "删除成功！")
            }

            else -> {
                val data = p1 as String
                fragment.hideLoading()
                LogHub.broadcaster.log("错误消息:$data")
                // requireContext() throws if the fragment has been detached by the time the error
                // arrives. runCatching swallows that, so the error path still ends quietly after
                // hiding the loading view and logging.
                runCatching {
                    SimpleToast(fragment.requireContext(), data)
                }
            }
        }
        return Unit
    }
}
