/*
 * Opens a ListPopupWindow below the view on each tap, filled from the adapter given to setAdapter.
 * A pick closes the popup, shows the item's text through select, then notifies the adapter's
 * listener. Closing the popup puts back the collapsed background. Styled attributes set the arrow,
 * both backgrounds, the height cap and the hint.
 */
package cn.syvivia.translator.view.spinner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import cn.syvivia.translator.R

/**
 * A drop-down text field: it shows the selected item, and a tap opens the adapter's items in a
 * list below it; picking one selects it and tells the adapter's listener.
 */
class SpinnerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Stays -1 until an item is picked or select is called.
     */
    var mItemSelectedPosition = -1

    private var adapter: SpinnerTextViewBaseAdapter<*>? = null
    private val popup = ListPopupWindow(context)
    private val collapseBackground: Drawable?
    private val expandBackground: Drawable?
    private val itemHeight: Int
    private val maxHeight: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SpinnerTextView)
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, array.getDrawable(R.styleable.SpinnerTextView_arrow_icon), null
        )
        collapseBackground =
            array.getDrawable(R.styleable.SpinnerTextView_collapse_item_display_background)
        expandBackground =
            array.getDrawable(R.styleable.SpinnerTextView_expand_item_display_background)
        popup.setBackgroundDrawable(
            array.getDrawable(R.styleable.SpinnerTextView_drop_down_list_background)
        )
        // Both default to 0, and a zero maxHeight leaves the popup height uncapped in
        // showDropDown.
        itemHeight = array.getDimensionPixelSize(R.styleable.SpinnerTextView_dropdown_item_height, 0)
        maxHeight = array.getDimensionPixelSize(R.styleable.SpinnerTextView_dropdown_max_height, 0)
        if (!array.getBoolean(R.styleable.SpinnerTextView_hint_text_enable, true)) hint = null
        array.recycle()
        gravity = Gravity.CENTER_VERTICAL
        // The view starts collapsed, and the dismiss listener puts back this same drawable.
        collapseBackground?.let { background = it }
        popup.anchorView = this
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            // With no adapter set, a pick only closes the list.
            adapter?.let {
                select(position, it.getItemText(position))
                // Runs after select, so the listener already sees the new position and text.
                it.notifyItemSelected(position)
            }
        }
        popup.setOnDismissListener { collapseBackground?.let { background = it } }
        setOnClickListener { showDropDown() }
    }

    fun setAdapter(adapter: SpinnerTextViewBaseAdapter<*>) {
        this.adapter = adapter
        // The popup and the view share one adapter, so clicked positions index the same dataList.
        popup.setAdapter(adapter)
    }

    /** Shows the item at position as selected, without telling the listener. */
    fun select(position: Int, data: String) {
        mItemSelectedPosition = position
        text = data
    }

    private fun showDropDown() {
        // Without an adapter, a tap does nothing.
        val count = adapter?.count ?: return
        // For example, 5 items of 48 px need 240 px, so with a 200 px maximum the list is capped
        // at 200.
        popup.width = width
        // The list wraps its items, up to the maximum height when one is set.
        if (maxHeight > 0 && itemHeight * count > maxHeight) popup.height = maxHeight
        expandBackground?.let { background = it }
        popup.show()
    }
}
