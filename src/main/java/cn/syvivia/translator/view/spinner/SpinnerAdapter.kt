/*
 * Fills a SpinnerTextView's drop-down with strings from dataList. Each row, and the text the view
 * shows after a pick, is the string itself.
 */
package cn.syvivia.translator.view.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.syvivia.translator.databinding.ItemSpinnerBinding

/** Lists plain strings, one item_spinner row each. */
class SpinnerAdapter : SpinnerTextViewBaseAdapter<String>() {

    override fun getItemText(position: Int) = dataList[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound instead of being inflated again.
        val binding = convertView?.let { ItemSpinnerBinding.bind(it) }
            ?: ItemSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.textTv.text = dataList[position]
        return binding.root
    }
}
