/*
 * Base AndroidViewModel that exposes the Application as context and holds a lazily created msg
 * LiveData that subclasses can post message strings to.
 */
package cn.syvivia.translator.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val context: Application
        get() = getApplication()

    val msg: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    companion object {
        /** msg's lazy value, as the lazy suppliers make it. */
        @JvmStatic
        fun createLazyValue() = MutableLiveData<String>()
    }
}
