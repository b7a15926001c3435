package com.github.garvito.view.picker

import android.content.Context
import android.util.AttributeSet

/**
 * A picker whose wheels set a time: the wheels' change listener (MultiListenerCallback) calls
 * onTimeChanged after each change.
 */
abstract class TimePicker @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePicker(context, attrs, defStyleAttr) {
    abstract fun onTimeChanged()
}
