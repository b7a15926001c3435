package app.image.request

import android.graphics.drawable.Drawable
import coil.request.ImageRequest as DataSource

/**
 * Exposes a request's data source and drawable; subclasses supply both.
 */
abstract class RequestData {
   abstract val data: DataSource

   abstract val drawable: Drawable?
}
