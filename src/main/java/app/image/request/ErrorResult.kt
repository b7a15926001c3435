/*
 * Represents a failed image request as an ImageResult: the request, an optional drawable to show
 * in its place, and the throwable, with two results equal only when all three fields match.
 */
package app.image.request

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

class ErrorResult(
    private val success: Drawable?,
    private val source: ImageRequest,
    val throwable: Throwable
) : ImageResult() {
    override val drawable: Drawable? get() = success

    override val data: ImageRequest get() = source

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorResult &&
            drawable == other.drawable &&
            data == other.data &&
            throwable == other.throwable
    }

    override fun hashCode(): Int {
        // A null drawable contributes 0, which keeps the hash in line with equals, where two null
        // drawables count as equal.
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + data.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
