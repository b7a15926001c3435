package app.image.request

import android.graphics.Bitmap
import android.os.Build.VERSION.SDK_INT
import app.image.hardware.ImageTypeUtil
import app.image.loader.Lifecycle
import ui.sizing.Dimension
import ui.sizing.Scale
import ui.sizing.Size
import app.image.target.ViewTarget
import app.image.util.BitmapConfigs
import app.image.util.FixedHardwareBitmapPolicy
import app.image.util.HardwareBitmapPolicy
import app.image.util.HardwareBitmapSupport
import app.image.ImageUtils
import app.image.util.NetworkMonitor
import app.image.util.RequestUtils

/**
 * Builds decode options from a request and later adjusts them to the current device state; the
 * NetworkMonitor supplies the online state.
 */
internal class RequestService(
    private val lifecycle: Lifecycle,
    private val memoryCache: NetworkMonitor
) {
    /**
     * Chosen once per instance: below API 26 or when support is disabled, hardware bitmaps are
     * never allowed. API 26 and 27 use ImageTypeUtil, and later levels always allow them.
     */
    private val bitmapPolicy: HardwareBitmapPolicy =
        when {
            SDK_INT < 26 || HardwareBitmapSupport.isDisabled -> FixedHardwareBitmapPolicy(false)
            // API 26 and 27 use their own hardware bitmap policy.
            SDK_INT == 26 || SDK_INT == 27 -> ImageTypeUtil()
            else -> FixedHardwareBitmapPolicy(true)
        }

    fun createOptions(
        requestContext: DataSource,
        size: Size
    ): ImageOptions {
        val config = when {
            // Checked first: with transformations, a config outside SUPPORTED_CONFIGS becomes
            // ARGB_8888 before any hardware check runs.
            requestContext.transformations.isNotEmpty() && requestContext.bitmapConfig !in
                    ImageUtils.SUPPORTED_CONFIGS -> Bitmap.Config.ARGB_8888
            // A hardware config drops to ARGB_8888 if the request or target forbids it, or if the
            // policy rejects this size.
            BitmapConfigs.isHardware(requestContext.bitmapConfig) &&
                    (!isHardwareAllowed(requestContext, requestContext.bitmapConfig) ||
                            !bitmapPolicy.allowHardware(size)) -> Bitmap.Config.ARGB_8888
            else -> requestContext.bitmapConfig
        }

        // The requested scale only applies when both dimensions are known; otherwise FIT is used.
        val scale = if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) {
            requestContext.scale
        } else {
            Scale.FIT
        }

        // RGB_565 needs the request's consent and no transformations, and is never used with
        // ALPHA_8.
        val allowRgb565 = requestContext.allowRgb565 &&
                requestContext.transformations.isEmpty() &&
                config != Bitmap.Config.ALPHA_8

        return ImageOptions(
            requestContext.context,
            config,
            requestContext.colorSpace,
            size,
            scale,
            RequestUtils.allowInexactSize(requestContext),
            allowRgb565,
            requestContext.premultipliedAlpha,
            requestContext.diskCacheKey,
            requestContext.headers,
            requestContext.tags,
            requestContext.parameters,
            requestContext.memoryCachePolicy,
            requestContext.diskCachePolicy,
            requestContext.networkCachePolicy
        )
    }

    /**
     * Returns the same instance when neither check changes anything; otherwise it returns a copy
     * that differs only in config and networkCachePolicy.
     */
    fun normalizeOptions(
        options: ImageOptions
    ): ImageOptions {
        var isChanged = false

        // Disable hardware config if necessary.
        var config = options.config
        if (BitmapConfigs.isHardware(config) && !bitmapPolicy.isHardwareAvailable()) {
            config = Bitmap.Config.ARGB_8888
            isChanged = true
        }

        // Disable network reads while offline.
        var cachePolicy: CachePolicy = options.networkCachePolicy
        // The monitor is only consulted when network reads are enabled. Offline, the whole network
        // policy becomes DISABLED, writes included.
        if (options.networkCachePolicy.readEnabled) {
            // Registering the observer and reading isOnline happen under one lock on the monitor.
            val isOnline = synchronized(memoryCache) {
                memoryCache.registerObserver()
                memoryCache.isOnline
            }
            if (!isOnline) {
                cachePolicy = CachePolicy.DISABLED
                isChanged = true
            }
        }

        if (!isChanged) {
            return options
        } else {
            return ImageOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                cachePolicy
            )
        }
    }

    companion object {
        fun createErrorResult(
            requestContext: DataSource,
            throwable: Throwable
        ): ErrorResult {
            // An ImageSourceException prefers the fallback drawable and uses the error drawable
            // only if no fallback resolves. Other throwables go straight to the error drawable,
            // and the result may be null.
            val drawable = when (throwable) {
                is ImageSourceException -> RequestUtils.resolveDrawable(
                    requestContext,
                    requestContext.fallbackResId,
                    requestContext.fallbackDrawable,
                    requestContext.defaults.fallback
                ) ?: RequestUtils.resolveDrawable(
                    requestContext,
                    requestContext.errorResId,
                    requestContext.errorDrawable,
                    requestContext.defaults.error
                )
                else -> RequestUtils.resolveDrawable(
                    requestContext,
                    requestContext.errorResId,
                    requestContext.errorDrawable,
                    requestContext.defaults.error
                )
            }

            return ErrorResult(drawable, requestContext, throwable)
        }

        /**
         * Non-hardware configs always pass. A hardware config needs allowHardware, and it fails
         * for a ViewTarget whose view is attached but not hardware accelerated. A detached view
         * passes.
         */
        fun isHardwareAllowed(
            requestContext: DataSource,
            config: Bitmap.Config
        ): Boolean {
            if (!BitmapConfigs.isHardware(config)) {
                return true
            }
            if (!requestContext.allowHardware) {
                return false
            }

            // An attached view without hardware acceleration rules out hardware configs.
            val target = requestContext.target
            if (target is ViewTarget) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }
}
