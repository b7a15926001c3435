/*
 * Shows a toast with a custom inflated layout as soon as it is constructed; each public
 * constructor sets the title, inflates CustomToastBinding and calls show. The private constructor
 * only lets those two share field setup.
 */
package cn.syvivia.translator.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import cn.syvivia.translator.databinding.CustomToastBinding
import app.ui.StringDefaults

class SimpleToast private constructor() {

    /**
     * The string resource is resolved through the given context before the toast is built.
     */
    constructor(context: Context, @StringRes stringID: Int, duration: Int = Toast.LENGTH_SHORT) : this() {
        title = context.getString(stringID)
        initToast(context, duration)
        show()
    }

    constructor(context: Context, string: String?, duration: Int = Toast.LENGTH_SHORT) : this() {
        title = StringDefaults.orDefault(string, "未知错误")
        initToast(context, duration)
        show()
    }

    private var duration: Int = 0
    private var title = ""

    private lateinit var context: Context
    private lateinit var inflater: LayoutInflater
    private lateinit var binding: CustomToastBinding

    private fun initToast(context: Context, duration: Int) {
        this.context = context
        this.duration = duration

        inflater = LayoutInflater.from(context)
        binding = CustomToastBinding.inflate(inflater)
    }

    private fun show() {
        val toast = Toast(context).also {
            it.duration = duration
        }

        // No toast appears when the title is empty or is the literal text "null".
        if (title != "" && title != "null") {
            binding.root.text = title
            // The inflated root carries the title text and becomes the toast's whole view.
            toast.view = binding.root
            toast.show()
        }
    }
}
