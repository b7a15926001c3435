/*
 * Always returns the size given at construction; two providers are equal, and hash alike, exactly
 * when their sizes are equal.
 */
package ui.sizing

/**
 * Simple immutable implementation of [SizeResolver].
 *
 */
internal class FixedSizeProvider(
    private val size: Size
) : SizeResolver {
    override suspend fun resolveSize(): Size {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeProvider && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
