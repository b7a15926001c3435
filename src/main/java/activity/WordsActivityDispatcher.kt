/*
 * Callback for WordsActivity: type 0 closes the activity; other types add each received
 * DictResponseModel to the adapter unless its wordTrans is "_NONE" or "eos", then restart a short
 * delayed job.
 */
package activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import cn.syvivia.translator.activity.WordsActivity
import cn.syvivia.translator.model.DictResponseModel
import kotlinx.coroutines.launch

class WordsActivityDispatcher(val activity: WordsActivity, val type: Int) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (type) {
            0 -> {
                val view = it as AppCompatImageView
                activity.finish()
            }
            else -> {
                val word = it as DictResponseModel
                if (word.wordTrans != "_NONE" && word.wordTrans != "eos") {
                    activity.adapter.addData(word)
                }
                activity.job?.cancel(null)
                // The previous job is cancelled first, so only the last call within 200 ms runs
                // the block. There, a last item whose wordTrans has more than 3 characters gets a
                // "_NONE" entry appended before loading is hidden.
                activity.job = activity.lifecycleScope.launch {
                    // 短暂等待，期间没有新数据就结束加载状态
                    kotlinx.coroutines.delay(200)
                    with(activity) {
                        if (adapter.data.last().wordTrans!!.length > 3) adapter.addData(DictResponseModel().copy(wordTrans = "_NONE"))
                        hideLoading()
                    }
                }
            }
        }
        return Unit
    }
}
