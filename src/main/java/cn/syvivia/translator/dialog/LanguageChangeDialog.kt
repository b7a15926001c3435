/*
 * Lets the user pick one of three languages with radio buttons. When confirm is tapped, the choice
 * is reported through onLanguageSelected and the dialog closes. Labels come from a string array
 * resource, and the buttons map in order to ZH, UG and EN.
 */
package cn.syvivia.translator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.databinding.DialogLanguageChangeBinding
import language.LanguageCode

class LanguageChangeDialog(
    val onLanguageSelected: (LanguageCode) -> Any,
) : BaseDialog<DialogLanguageChangeBinding>() {
    /** What the system uses to rebuild the dialog after a restart; the base then dismisses it. */
    constructor() : this({})

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLanguageChangeBinding {
        return DialogLanguageChangeBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The array needs at least three entries or the indexing below throws.
        val langArr = resources.getStringArray(R.array.language)
        binding.rb0.text = langArr[0]
        binding.rb1.text = langArr[1]
        binding.rb2.text = langArr[2]
        binding.tvConfirm.setDebouncedClickListener {
            // If no button is checked, no callback runs but the dialog still closes.
            if (binding.rb0.isChecked) {
                onLanguageSelected(LanguageCode.ZH)
            }else if (binding.rb1.isChecked) {
                onLanguageSelected(LanguageCode.UG)
            }else if (binding.rb2.isChecked) {
                onLanguageSelected(LanguageCode.EN)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun setDimValue(): Float {
        return 0.6f
    }
}
