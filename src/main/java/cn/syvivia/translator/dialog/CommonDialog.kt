/*
 * Shows a title, a message, a confirm button and a cancel button. Confirm only calls onConfirm,
 * which is left to close the dialog if needed. Cancel dismisses the dialog, and touches outside it
 * do not close it.
 */
package cn.syvivia.translator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.databinding.DialogCommonBinding

class CommonDialog(
    private val title: String,
    private val content: String,
    private val confirmText: String,
    val onConfirm: () -> Any?,
    )
    : BaseDialog<DialogCommonBinding>() {
    /** What the system uses to rebuild the dialog after a restart; the base then dismisses it. */
    constructor() : this("", "", "", {})

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommonBinding {
        return DialogCommonBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvConfirm.text = confirmText
        binding.tvConfirm.setDebouncedClickListener {
            onConfirm()
        }
        binding.tvCancel.setDebouncedClickListener {
            // dismissAllowingStateLoss avoids the exception thrown when a tap arrives after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun setDimValue(): Float {
        return 0.5f
    }
}
