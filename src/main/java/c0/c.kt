package c0

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.image.request.k_2

class c : b {
    /** Include the uiMode for any `Uri`s that point to a resource id. */
    override fun a(data: Any, options: k_2): String {
        val uri: Uri = data as Uri
        // Resource Uris carry the night-mode bits, so day and night versions of a resource get
        // different keys.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$uri-${options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            uri.toString()
        }
    }
}
