package app.ui

import android.view.View

/**
 * Replaces any existing click listener; each call starts with a fresh debounce window.
 */
fun <T : View> T.setDebouncedClickListener(onClick: (T) -> Unit) {
    setOnClickListener(DebouncedClickListener<T>(onClick))
}

/** The same listener for the click dispatchers written as (Any?) -> Any?. */
fun <T : View> T.setDebouncedClickListener(onClick: activity.MultiActionDispatcher) =
    setDebouncedClickListener<T> { onClick(it) }
