package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes with the screens' click-and-result dispatchers, written as (Any?) -> … functions. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Any?) =
    observe(owner, Observer<T> { onChanged(it) })
