/*
 * Groups stateless image-loading helpers. They pick bitmap configs by Android version, find mime
 * types from URL extensions and turn requested dimensions into pixel targets. The only shared
 * state is the listener kept in each view's tag, which is created once under a lock on that view.
 */
package app.image

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import coil.base.`R$id`
import app.image.request.ViewTargetAttachListener
import java.io.Closeable
import java.io.File
import okhttp3.Headers
import ui.sizing.Dimension
import coil.size.Scale

internal object ImageUtils {

    /**
     * RGBA_F16 is added only on API 26 and later.
     */
    val SUPPORTED_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf(
            Bitmap.Config.ARGB_8888,
            Bitmap.Config.RGBA_F16
        )
    } else {
        arrayOf(
            Bitmap.Config.ARGB_8888
        )
    }

    /**
     * Hardware bitmaps exist only from API 26, so older versions use ARGB_8888.
     */
    val DEFAULT_BITMAP_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    val EMPTY_HEADERS = Headers.Builder().build()


    /** Close this [Closeable], swallowing any non-runtime exceptions. */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (rethrown: RuntimeException) {
            // Runtime exceptions still propagate; only other exceptions from close are ignored.
            throw rethrown
        } catch (_: Exception) {}
    }

    /** Get the mime type for the [url] from the [MimeTypeMap]. */
    fun MimeTypeMap.getMimeType(url: String?): String? {
        url ?: return null
        // Blank URLs give null. Otherwise the fragment and query are cut off and the text after
        // the last dot of the last segment is looked up. For example, "dir/b.png?v=1#top" yields
        // "png", and a name with no dot yields an empty extension.
        if (url.isBlank()) return null

        // The url may have query parameters.
        var extension = url
            .substringBefore('#') // Strip the fragment.
            .substringBefore('?') // Strip the query.

        // Extract the file path's extension.
        extension = extension.substringAfterLast('/', extension).substringAfterLast('.', "")

        // Lookup the mime type.
        return getMimeTypeFromExtension(extension)
    }

    /** Get the [ViewTargetAttachListener] from the [View]'s tag. */
    fun View.getRequestManager(): ViewTargetAttachListener {
        // The tag is read first without locking, then checked again under the view's lock, so each
        // view gets only one registered listener.
        return getTag(`R$id`.coil_request_manager) as? ViewTargetAttachListener ?: synchronized(this) {
            getTag(`R$id`.coil_request_manager) as? ViewTargetAttachListener ?: run {
                return@run ViewTargetAttachListener(this).also { requestManager ->
                    addOnAttachStateChangeListener(requestManager)
                    setTag(`R$id`.coil_request_manager, requestManager)
                }
            }
        }
    }

    fun Context.ensureCacheDirectory(): File {
        // The result of mkdirs is ignored, so an existing directory is returned unchanged.
        return checkNotNull(cacheDir) { "cacheDir == null" }.apply { mkdirs() }
    }

    val Uri.isAndroidAssetUri: Boolean
        get() = scheme == ContentResolver.SCHEME_FILE &&
                pathSegments.firstOrNull() == "android_asset"

    /**
     * Pixel dimensions pass through unchanged. Any other dimension becomes Int.MIN_VALUE for FILL
     * or Int.MAX_VALUE for FIT.
     */
    fun resolveDimension(dimension: Dimension, scale: Scale) = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
