/*
 * Resolves a square whose sides both equal the longer screen edge in pixels, so the result is the
 * same in either orientation; equality follows the wrapped context.
 */
package ui.sizing

import android.content.Context
import kotlin.math.max

/**
 * Use screen size to calculate the size.
 *
 */
internal class ContextSizeProvider(
    private val context: Context
) : SizeResolver {
    override suspend fun resolveSize(): Size {
        val metrics = context.resources.displayMetrics
        // For example, a 1080x2400 display gives 2400x2400.
        return Dimension.Pixels(
            max(
                metrics.widthPixels,
                metrics.heightPixels
            )
        ).let {
            Size(it, it)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
