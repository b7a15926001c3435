/*
 * One callback class serves many screens and dialogs. The constructor's activity is cast to a
 * different concrete type in each branch of actionId, so the id must match the host passed in, or
 * a ClassCastException is thrown. The argument t is likewise cast to the view type or string that
 * branch expects. Branches close screens, confirm or dismiss dialogs, dial a number, report a
 * language choice, or show an AI explanation as an animated text.
 */
package activity

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.ext.typeWriterAnimation
import cn.syvivia.translator.activity.AIExplainActivity
import cn.syvivia.translator.activity.CooperateActivity
import cn.syvivia.translator.activity.LuckGameActivity
import cn.syvivia.translator.activity.MyCollectionActivity
import cn.syvivia.translator.activity.UserAgentActivity
import cn.syvivia.translator.activity.WebViewActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.dialog.AgreeDialog
import cn.syvivia.translator.dialog.CommonDialog
import cn.syvivia.translator.dialog.LanguageChangeDialog
import cn.syvivia.translator.dialog.TextInputDialog
import cn.syvivia.translator.dialog.UserAgreementDialog
import com.github.garvito.view.ShapeableTextView
import kotlinx.coroutines.launch
import language.LanguageCode

class ViewClickAction(private val activity: Any, private val actionId: Int) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (actionId) {
            ZERO -> {
                val explanation = t as String?
                (activity as AIExplainActivity).hideLoading()
                val tvExplain = activity.binding.tvExplain
                // A null explanation throws here, after loading has already been hidden.
                val text = explanation!!
                tvExplain.text = ""
                // The view is emptied first so the animation starts from blank text; launching in
                // lifecycleScope means the coroutine is cancelled when the activity's lifecycle is
                // destroyed.
                activity.lifecycleScope.launch { typeWriterAnimation(text, 33L, tvExplain) }
            }

            ONE -> {
                val context = activity as CooperateActivity
                val view = t as AppCompatTextView
                val number = view.text.toString()
                try {
                    // The number is the tapped text view's content, and ACTION_CALL dials directly
                    // and needs the CALL_PHONE permission; a denied permission or bad intent
                    // raises an exception that is only printed.
                    val intent = Intent(
                        Intent.ACTION_CALL, Uri.parse(
                            "tel:" + number
                        )
                    )
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            TWO -> {
                val view = t as AppCompatImageView
                (activity as LuckGameActivity).finish()
            }

            THREE -> {
                val view = t as AppCompatImageView
                (activity as MyCollectionActivity).finish()
            }

            FOUR -> {
                val view = t as ShapeableTextView
                // Only shows a fixed toast saying the balance is zero and withdrawal is not
                // allowed; nothing else happens.
                SimpleToast(activity as UserAgentActivity, "你目前余额为0，不能提现！")
            }

            FIVE -> {
                val view = t as AppCompatImageView
                (activity as WebViewActivity).finish()
            }

            SEVEN -> {
                // The dialog's onAgree callback runs before the dialog is dismissed.
                val view = t as ShapeableTextView
                (activity as AgreeDialog).onAgree.invoke()
                activity.dismiss()
            }

            EIGHT -> {
                val view = t as AppCompatTextView
                (activity as CommonDialog).onConfirm.invoke()
                activity.dismiss()
            }

            NINE -> {
                val view = t as AppCompatTextView
                // Radio buttons are tested in order rb0, rb1, rb2, mapping to ZH, UG, EN; if none
                // is checked no language is reported, but the dialog is still dismissed.
                val checked: Boolean =
                    (activity as LanguageChangeDialog).binding.rb0.isChecked
                val onLanguageSelected = activity.onLanguageSelected
                if (checked) {
                    onLanguageSelected.invoke(LanguageCode.ZH)
                } else if (activity.binding.rb1.isChecked) {
                    onLanguageSelected.invoke(LanguageCode.UG)
                } else if (activity.binding.rb2.isChecked) {
                    onLanguageSelected.invoke(LanguageCode.EN)
                }
                // The safe call skips dismissal when the dialog property is null.
                activity.dialog?.dismiss()
            }

            TEN -> {
                val view = t as AppCompatTextView
                (activity as TextInputDialog).dismiss()
            }

            else -> {
                // This branch is reached by SIX and by any id above TEN, since SIX has no branch
                // of its own; it reports false to onResult and then dismisses.
                val view = t as AppCompatTextView
                (activity as UserAgreementDialog).onResult.invoke(false)
                activity.dismiss()
            }
        }
    }

    /**
     * Named actionId values matched in invoke; SIX is declared but handled by the else branch.
     */
    companion object {
        const val ZERO: Int = 0
        const val ONE: Int = 1
        const val TWO: Int = 2
        const val THREE: Int = 3
        const val FOUR: Int = 4
        const val FIVE: Int = 5
        const val SIX: Int = 6
        const val SEVEN: Int = 7
        const val EIGHT: Int = 8
        const val NINE: Int = 9
        const val TEN: Int = 10
    }
}
