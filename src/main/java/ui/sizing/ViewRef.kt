/*
 * Pairs a view with an attached flag; equality and hashing use both, and the hash is the view's
 * hash times 31 plus the flag's hash.
 */
package ui.sizing

import android.view.View

/**
 * Simple immutable implementation of [ViewHolder].
 *
 */
internal class ViewRef<out T : View>(
    override val view: T,
    override val attached: Boolean
) : ViewHolder<T> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewRef<*> && view == other.view && attached == other.attached
    }

    override fun hashCode(): Int = view.hashCode() * 31 + attached.hashCode()
}
