package app.image.request

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * The result of an image request: the request (data) and its drawable; subclasses supply both.
 */
abstract class ImageResult {
   abstract val data: ImageRequest

   abstract val drawable: Drawable?
}
