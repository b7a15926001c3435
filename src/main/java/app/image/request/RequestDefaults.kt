/*
 * Bundles default values for image request settings; as a data class it has equals, hashCode and
 * copy, so a variant can change one setting and keep the rest.
 */
package app.image.request

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.ImageUtils
import coil.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import coil.size.Precision

/**
 * With no arguments, the main dispatcher is Dispatchers.Main.immediate and fetch, decode and
 * transformation use Dispatchers.IO. There is no transition, hardware bitmaps are allowed, RGB_565
 * is off, there is no placeholder, error or fallback drawable, and every cache policy is ENABLED.
 */
data class RequestDefaults(
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    val fetcherDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val decoderDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val transformationDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val transitionFactory: Transition.Factory = Transition.Factory.NONE,
    val precision: Precision = Precision.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = ImageUtils.DEFAULT_BITMAP_CONFIG,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
    val fallback: Drawable? = null,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED
)
