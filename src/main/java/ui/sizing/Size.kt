package ui.sizing

/**
 * Defines an immutable width-height size pair.
 *
 */
data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        /**
         * Shared instance with both dimensions set to Dimension.Original.
         */
        val ORIGINAL = Size(Dimension.Original, Dimension.Original)
    }
}
