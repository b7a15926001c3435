package cn.syvivia.translator.view.spinner

import android.widget.BaseAdapter

/**
 * The items of a SpinnerTextView's drop-down list, and the listener told which one was picked.
 */
abstract class SpinnerTextViewBaseAdapter<T> : BaseAdapter() {

    interface ItemSelectListener<T> {
        fun onItemSelected(text: String, data: T, position: Int)
    }

    val dataList = mutableListOf<T>()
    var itemSelectListener: ItemSelectListener<T>? = null

    /** The text the view shows for the item at position. */
    abstract fun getItemText(position: Int): String

    override fun getCount() = dataList.size

    override fun getItem(position: Int): T = dataList[position]

    override fun getItemId(position: Int) = position.toLong()

    fun notifyItemSelected(position: Int) {
        itemSelectListener?.onItemSelected(getItemText(position), dataList[position], position)
    }
}
