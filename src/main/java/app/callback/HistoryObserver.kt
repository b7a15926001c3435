/*
 * Relays every emitted Boolean to the view model's transOnlyOneHistory call, ignoring the value.
 */
package app.callback

import androidx.lifecycle.Observer
import cn.syvivia.translator.fragment.TranslateFragment

class HistoryObserver(private val fragment: TranslateFragment) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        fragment.viewModel.transOnlyOneHistory()
    }

}
