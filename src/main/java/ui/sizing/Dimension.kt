package ui.sizing

/**
 * One side of a [Size]: a pixel count, or the image's original value.
 */
sealed class Dimension {
    data class Pixels(val px: Int) : Dimension()

    object Original : Dimension()
}
