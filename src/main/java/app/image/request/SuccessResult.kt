/*
 * Describes a finished image load: the drawable, the request, where the image came from, its cache
 * keys and whether it was sampled. equals and hashCode use the same seven fields, so two results
 * with equal values compare equal and hash alike.
 */
package app.image.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache
import coil.request.ImageRequest

class SuccessResult(
    override val drawable: Drawable,
    val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    /**
     * The data property returns the request object that this result holds.
     */
    override val data: ImageRequest
        get() = request

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SuccessResult) {
            return drawable == other.drawable &&
                    request == other.request &&
                    dataSource == other.dataSource &&
                    memoryCacheKey == other.memoryCacheKey &&
                    diskCacheKey == other.diskCacheKey &&
                    isSampled == other.isSampled &&
                    isPlaceholderCached == other.isPlaceholderCached
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A null key adds 0 to the hash, which agrees with equals treating two null keys as equal.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
