/*
 * Callback for a history item on the pinyin screen, chosen by actionId. With 0 the argument is a
 * speech synthesis URL: loading is hidden, the URL is cached on the entity's from or to side
 * depending on whether transFrom is "cn", and then it is played. Any other id opens WordsActivity
 * with the selected text under the key "words".
 */
package activity

import androidx.appcompat.widget.AppCompatImageView
import app.ui.ActivityLauncher
import cn.syvivia.translator.activity.PinYinShowActivity
import cn.syvivia.translator.activity.WordsActivity
import cn.syvivia.translator.model.TransHistoryEntity

class HistoryItemAction(
    private val activity: PinYinShowActivity,
    private val historyEntity: TransHistoryEntity,
    private val actionId: Int
) :
    (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (actionId) {
            0 -> {
                val url = t as String?
                activity.hideLoading()
                // 汉语
                if (historyEntity.transFrom == "cn") {
                    historyEntity.speechSynthesisFromUrl = url
                } else {
                    historyEntity.speechSynthesisToUrl = url
                }
                // A null URL throws here, after it has already been stored on the entity.
                activity.playAudio(url!!)
            }

            else -> {
                val view = t as AppCompatImageView
                // The source text transCont is used when translating from "cn", and the result
                // transRes otherwise.
                val words = if (historyEntity.transFrom == "cn") historyEntity.transCont else historyEntity.transRes
                ActivityLauncher.launchActivity(activity, WordsActivity::class.java, Pair("words", words))
            }
        }
    }
}
