/*
 * Builds a row from child views created in code: a leading icon, a label that takes the remaining
 * width and, optionally, a trailing arrow. Every constructor sets horizontal orientation, centring
 * and 16dp side padding. Only the constructors that take an AttributeSet call loadAttributes, and
 * that method adds children only when attrs is not null. A view built from a Context alone
 * therefore starts with no children. setTipLabel later inserts one extra text view, whose position
 * depends on showMore and on the children already present.
 */
package cn.syvivia.translator.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import cn.syvivia.translator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.ui.StringDefaults

class FunctionView : LinearLayoutCompat {
    private var iconResId = 0
    private var text = ""
    private var showMore = true
    private var tipLabel: AppCompatTextView? = null

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // 16dp converted to whole pixels; at density 2 this is 32.5, truncated to 32.
        val paddingLR = (context.resources.displayMetrics.density * 16 + 0.5).toInt()
        setPadding(paddingLR, 0, paddingLR, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val paddingLR = (context.resources.displayMetrics.density * 16 + 0.5).toInt()
        setPadding(paddingLR, 0, paddingLR, 0)
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val paddingLR = (context.resources.displayMetrics.density * 16 + 0.5).toInt()
        setPadding(paddingLR, 0, paddingLR, 0)
        loadAttributes(context, attrs)
    }

    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // Without attributes no child views are built, and the fields keep their initial values.
        if (attrs == null) return
        val array = context.obtainStyledAttributes(attrs, R.styleable.FunctionView)
        showMore = array.getBoolean(R.styleable.FunctionView_fv_show_more, true)
        text = StringDefaults.orDefault(
            array.getString(R.styleable.FunctionView_android_text), "ۋەكىللىك مەركىزى"
        )
        iconResId = array.getResourceId(
            R.styleable.FunctionView_android_src, R.drawable.ic_represent_center
        )
        array.recycle()

        // These local copies shadow the fields, so the apply blocks below read the values fixed
        // right after parsing.
        val iconId = iconResId
        val showMore = showMore
        val text = text

        val icon = AppCompatImageView(context).apply {
            val sideLength = (context.resources.displayMetrics.density * 16 + 0.5).toInt()
            // A fixed 16dp square, whatever the drawable's own size.
            layoutParams = LinearLayoutCompat.LayoutParams(sideLength, sideLength)
            setImageResource(iconId)
        }
        addView(icon)

        val textView = AppCompatTextView(context).apply {
            // Zero width with weight 1 makes the label absorb all space left between the icon and
            // the arrow.
            val layoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1.0F
                marginStart = (context.resources.displayMetrics.density * 10 + 0.5).toInt()
            }
            this.layoutParams = layoutParams
            setText(text)
            setTextColor(Color.parseColor("#333333"))
            gravity = 6
        }
        addView(textView)

        // When this is false the row ends with the label, and setTipLabel then appends its label
        // after it.
        if (showMore) {
            val moreIcon = AppCompatImageView(context).apply {
                val sideLength = (context.resources.displayMetrics.density * 16 + 0.5).toInt()
                layoutParams = LinearLayoutCompat.LayoutParams(sideLength, sideLength)
                setImageResource(R.drawable.ic_icon_back)
                // The arrow is turned 180 degrees in left-to-right layouts and left unrotated in
                // right-to-left ones. In the layout editor it stays at 0 without reading the
                // direction.
                rotation = if (!this@FunctionView.isInEditMode) {
                    runBlocking(Dispatchers.Default) {
                        if (this@FunctionView.layoutDirection == View.LAYOUT_DIRECTION_RTL) 0F else 180F
                    }
                } else 0F
            }
            addView(moreIcon)
        }
    }

    /** Shows a tip at the row end, before the arrow; the label is made on the first call. */
    fun setTipLabel(tip: String) {
        val label = tipLabel ?: AppCompatTextView(context).also {
            it.setTextColor(Color.parseColor("#999999"))
            // Inserts before the last child only when showMore is set. With icon, label and arrow
            // present the index is 2, so the tip lands between the label and the arrow; otherwise
            // it is appended. Later calls reuse the same label and only change its text.
            addView(it, if (showMore && childCount > 0) childCount - 1 else childCount)
            tipLabel = it
        }
        label.text = tip
    }
}
