/*
 * Names an image format by comparing the array's first bytes with fixed signatures. The formats
 * are tried in order, and UNKNOWN is the fallback.
 */
package app.util

enum class ImageType { JPEG, PNG, GIF, WEBP, BMP, UNKNOWN }

/** The image format named by the bytes' signature. */
fun ByteArray.getImageType(): ImageType {
    // The result is false when the array is too short, so empty or truncated input never throws.
    fun at(i: Int, vararg b: Int) = size >= i + b.size && b.indices.all { this[i + it] == b[it].toByte() }
    return when {
        at(0, 0xFF, 0xD8, 0xFF) -> ImageType.JPEG
        at(0, 0x89, 0x50, 0x4E, 0x47) -> ImageType.PNG
        at(0, 0x47, 0x49, 0x46, 0x38) -> ImageType.GIF
        // WEBP needs both matches, one at offset 0 and one at offset 8.
        at(0, 0x52, 0x49, 0x46, 0x46) && at(8, 0x57, 0x45, 0x42, 0x50) -> ImageType.WEBP
        at(0, 0x42, 0x4D) -> ImageType.BMP
        else -> ImageType.UNKNOWN
    }
}
