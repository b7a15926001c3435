/*
 * Carries per-request settings in which every field is nullable, so a null can stand for a setting
 * left unset, unlike RequestDefaults where each field has a value.
 */
package app.image.request

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import coil.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher
import coil.size.Precision
import coil.size.Scale
import ui.sizing.SizeResolver

/**
 * No field has a default, so each constructor call must pass all fifteen arguments, nulls
 * included.
 */
data class RequestParameters(
    val lifecycle: Lifecycle?,
    val sizeResolver: SizeResolver?,
    val scale: Scale?,
    val mainDispatcher: CoroutineDispatcher?,
    val fetcherDispatcher: CoroutineDispatcher?,
    val decoderDispatcher: CoroutineDispatcher?,
    val transformationDispatcher: CoroutineDispatcher?,
    val transitionFactory: Transition.Factory?,
    val precision: Precision?,
    val bitmapConfig: Bitmap.Config?,
    val allowHardware: Boolean?,
    val allowRgb565: Boolean?,
    val memoryCachePolicy: CachePolicy?,
    val diskCachePolicy: CachePolicy?,
    val networkCachePolicy: CachePolicy?,
)
