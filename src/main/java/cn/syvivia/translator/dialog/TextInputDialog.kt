/*
 * Asks for text in an editable field that can be prefilled, and hands the trimmed text to
 * onConfirm before dismissing. The no-arg constructor serves system re-creation, one constructor
 * takes title, content and callback, and one copies a Config. initView applies only the fields
 * that are non-null, so a null keeps the text the layout already has.
 */
package cn.syvivia.translator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.databinding.DialogTextInputBinding

class TextInputDialog : BaseDialog<DialogTextInputBinding> {
    /** What the system uses to rebuild the dialog after a restart; the base then dismisses it. */
    constructor() : this(null, null, null)

    constructor(title: String?, content: String?, onConfirm: ((String) -> Unit)?) {
        this.title = title
        this.content = content
        this.confirmText = null
        this.cancelText = null
        this.onConfirm = onConfirm
    }

    /**
     * Property initializers run before this body, so these assignments are the final values.
     * Config's onConfirm is never null and defaults to a no-op.
     */
    constructor(config: Config?)
    {
        this.title = config?.title
        this.content = config?.content
        this.onConfirm = config?.onConfirm
    }

    private var title: String? = null
    private var content: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    /**
     * Public, so a caller can set or replace the callback after construction.
     */
    var onConfirm: ((String) -> Unit)? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTextInputBinding {
        return DialogTextInputBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        title?.let {
            binding.tvTitle.text = it
        }
        content?.let {
            binding.etContent.setText(it)
        }
        confirmText?.let {
            binding.tvConfirm.text = it
        }
        cancelText?.let {
            binding.tvCancel.text = it
        }
        binding.tvConfirm.setDebouncedClickListener {
            // Input is trimmed, so blank text arrives as an empty string.
            isCancelable = false
            onConfirm?.invoke(binding.etContent.text!!.trim().toString())
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setDimValue(): Float {
        return 0.5f
    }

    /**
     * Mutable holder read only by the Config constructor, which copies its values, so later edits
     * to the Config do not reach a dialog already built.
     */
    class Config {
        var title: String? = null
        var content: String? = null
        var onConfirm: (String) -> Unit = {}
    }


}
