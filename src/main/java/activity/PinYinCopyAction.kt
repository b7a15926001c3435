/*
 * Callback for the pinyin screen picked by actionId, and both branches require the argument to be
 * an AppCompatImageView. Id 0 copies the current text of tvPinyin to the system clipboard as plain
 * text labelled "text" and shows a confirmation toast. Any other id grows activity.fontSize by one
 * and reapplies it to tvPinyin.
 */
package activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import cn.syvivia.translator.activity.PinYinShowActivity
import cn.syvivia.translator.base.SimpleToast

class PinYinCopyAction(
    private val activity: PinYinShowActivity,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (actionId) {
            0 -> {
                val view = t as AppCompatImageView
                val clipboard: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData
                    .newPlainText(
                        "text",
                        activity.binding.tvPinyin.text.toString()
                    )
                // 将ClipData内容放到系统剪贴板里。
                clipboard.setPrimaryClip(clipData)
                SimpleToast(activity, "已复制！")
            }

            else -> {
                val view = t as AppCompatImageView
                activity.fontSize += 1f
                // The value passed is scaledDensity times the truncated font size, rounded by
                // adding 0.5 before toInt; e.g. fontSize 16.4 becomes 17.4, truncates to 17, and
                // with scaledDensity 2.0 gives 34.5, passed as 34.
                activity.binding.tvPinyin.setTextSize(
                    (activity.resources.displayMetrics.scaledDensity * activity.fontSize.toInt() + 0.5).toInt()
                )
            }
        }
    }
}
