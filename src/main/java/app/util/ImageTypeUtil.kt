package app.util

/**
 * Base of the image cache file helpers; it holds nothing itself.
 */
open class ImageTypeUtil
