/*
 * Shows the user agreement as scrollable text with clickable links and reports the user's choice
 * through onResult, true for agree and false for not agree. initView wires the two buttons, blocks
 * outside-touch cancelling, installs a key listener and builds the link text. Each clicked link
 * goes to an opener that starts a view intent for its URL.
 */
package cn.syvivia.translator.dialog

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.syvivia.translator.R
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.databinding.DialogUserAgreementBinding
import link.AgreementTextBuilder
import link.UrlOpener
import listener.BackKeyListener
import app.ui.setDebouncedClickListener

class UserAgreementDialog(val onResult: (Boolean) -> Unit) : BaseDialog<DialogUserAgreementBinding>() {
    /** What the system uses to rebuild the dialog after a restart; the base then dismisses it. */
    constructor() : this({})

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): DialogUserAgreementBinding {
        return DialogUserAgreementBinding.inflate(layoutInflater, group, false)
    }

    override fun initView(bundle: Bundle?) {
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Outside touches do not cancel the dialog, so the choice has to come through the two
        // buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        // Nothing here dismisses the dialog; the callback receives the choice and decides what
        // follows.
        binding.tvAgree.setDebouncedClickListener { onResult(true) }
        binding.tvNotAgree.setDebouncedClickListener { onResult(false) }
        with(
            AgreementTextBuilder(object: UrlOpener{
                override fun openUrl(url: String){
                    // Open the clicked link in a browser; failures are ignored
                    runCatching {
                        // ACTION_VIEW with the parsed URL lets the system pick a handler; if none
                        // exists, startActivity throws and runCatching drops the exception.
                        val i = Intent(Intent.ACTION_VIEW)
                        i.setData(Uri.parse(url))
                        startActivity(i)
                    }
                }
            } )
        ){
            linkColor = Color.parseColor("#02BEC8")
            setAgreementText(
                getString(R.string.user_agreement_content),
                getString(R.string.privacy_policy_emit),
                getString(R.string.user_agreement_emit),
                "https://app.example/user_agreement.html",
                "https://app.example/privacy_policy.html"
            )
            underline = false
            bind(binding.tvContent)
        }
    }

    /**
     * The window behind the dialog is dimmed to half strength.
     */
    override fun setDimValue(): Float {
        return 0.5f
    }
}
