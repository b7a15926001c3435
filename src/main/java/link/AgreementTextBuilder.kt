/*
 * Puts clickable spans on two phrases in a SpannableString and keeps it; bind later sets it on a
 * TextView with LinkMovementMethod so the spans get taps. linkColor and underline are read in
 * updateDrawState when the text is drawn, so changing them also restyles spans already built.
 */
package link

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

interface UrlOpener {
    fun openUrl(url: String)
}

/**
 * Makes the two link phrases of an agreement text clickable. As every caller passes them, the
 * first phrase opens url2 and the second opens url1.
 */
class AgreementTextBuilder(private val opener: UrlOpener) {
    var linkColor = Color.BLUE
    var underline = true
    private var text: CharSequence = ""

    fun setAgreementText(agreementText: String, linkText1: String, linkText2: String, url1: String, url2: String) {
        val spannable = SpannableString(agreementText)
        for ((phrase, url) in listOf(linkText1 to url2, linkText2 to url1)) {
            // Only the first occurrence of each phrase is linked, and a phrase that is not found
            // stays plain.
            val start = agreementText.indexOf(phrase)
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = opener.openUrl(url)
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = underline
                }
            }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannable
    }

    fun bind(view: TextView) {
        view.text = text
        // Without this movement method the ClickableSpans would not react to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
