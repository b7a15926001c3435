/*
 * Shows a bottom sheet asking the user to accept the user agreement and privacy policy. initView
 * builds the body text with two teal, non-underlined links through AgreementTextBuilder, which
 * receives this dialog as its UrlOpener. Tapping agree runs onAgree. Tapping disagree finishes the
 * host activity, and dim is 0.5.
 */
package cn.syvivia.translator.dialog

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.base.BaseBottomDialog
import cn.syvivia.translator.databinding.DialogAgreeBinding
import link.AgreementTextBuilder
import link.UrlOpener

class AgreeDialog(
    val onAgree: () -> Unit,
) : BaseBottomDialog<DialogAgreeBinding>(), UrlOpener {
    /** What the system uses to rebuild the dialog after a restart; the base then dismisses it. */
    constructor() : this({})

    override fun openUrl(url: String) {
        // runCatching swallows failures such as ActivityNotFoundException when no app can open the
        // link, so the tap does nothing instead of crashing.
        runCatching {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAgreeBinding {
        return DialogAgreeBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        AgreementTextBuilder(this).apply {
            linkColor = Color.parseColor("#02BEC8")
            val spanText = getString(cn.syvivia.translator.R.string.must_be_agree_user_agreement_and_privacy_policy)
            val privacyText = getString(cn.syvivia.translator.R.string.privacy_policy_emit)
            val agreementText = getString(cn.syvivia.translator.R.string.user_agreement_emit)
            setAgreementText(
                agreementText = spanText,
                linkText1 = privacyText,
                linkText2 = agreementText,
                url1 = "https://vendor.example/user_agreement.html",
                url2 = "https://vendor.example/privacy_policy.html",
            )
            underline = false
            bind(binding.tvContent)
        }
        binding.tvAgree.setDebouncedClickListener {
            onAgree()
        }
        binding.tvDisagree.setDebouncedClickListener {
            // Declining closes the whole host activity, not just this dialog.
            requireActivity().finish()
        }
    }

    override fun setDimValue(): Float {
        return 0.5f
    }
}
