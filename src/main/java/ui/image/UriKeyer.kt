package ui.image

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriKeyer : Keyer<Uri> {
    /** Include the uiMode for any `Uri`s that point to a resource id. */
    override fun key(data: Uri, options: Options): String {
        // Resource Uris carry the night-mode bits, so day and night versions of a resource get
        // different keys.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
