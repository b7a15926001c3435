package ui.sizing

/**
 * Supplies the [Size] an image is loaded at.
 */
interface Size2 {
    suspend fun resolveSize(): Size
}
