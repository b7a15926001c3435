package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.WorkerThread
import app.image.ImageUtils.resolveDimension
import coil.decode.DecodeUtils.computeSizeMultiplier
import kotlin.math.roundToInt
import coil.size.Scale
import ui.sizing.Size

internal object DrawableUtils {

    /** Convert this [Drawable] into a [Bitmap] with the desired [Bitmap.Config]. */
    @WorkerThread
    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: Size,
        scale: Scale,
        allowInexactSize: Boolean,
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Hardware bitmaps cannot back a Canvas, so null or hardware configs fall back to
            // ARGB_8888.
            val safeConfig = if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
            if (bitmap.config == safeConfig) {
                // With an inexact size allowed, any bitmap in the right config is returned as is,
                // without a copy.
                if (allowInexactSize) return bitmap

                // Fast path - we can fit the drawable into the target size exactly.
                val multiplier = computeSizeMultiplier(
                    srcWidth = bitmap.width,
                    srcHeight = bitmap.height,
                    dstWidth = if (size == Size.ORIGINAL) bitmap.width else resolveDimension(size.width, scale),
                    dstHeight = if (size == Size.ORIGINAL) bitmap.height else resolveDimension(size.height, scale),
                    scale = scale,
                )
                // A multiplier of 1.0 means the bitmap already has the target size.
                if (multiplier == 1.0) {
                    return bitmap
                }
            }
        }

        // Drawables from one resource can share state; mutate() keeps the bound changes below on
        // this instance.
        val pixelDrawable = drawable.mutate()

        // Get the image's original width and height.
        val width = ((pixelDrawable as? BitmapDrawable)?.bitmap?.width ?: pixelDrawable.intrinsicWidth).takeIf { it > 0 } ?: 512
        val height = ((pixelDrawable as? BitmapDrawable)?.bitmap?.height ?: pixelDrawable.intrinsicHeight).takeIf { it > 0 } ?: 512

        // Calculate the size of the output bitmap.
        val multiplier = computeSizeMultiplier(
            srcWidth = width,
            srcHeight = height,
            dstWidth = if (size == Size.ORIGINAL) width else resolveDimension(size.width, scale),
            dstHeight = if (size == Size.ORIGINAL) height else resolveDimension(size.height, scale),
            scale = scale,
        )
        // For example, a 1000x500 source with multiplier 0.5 gives a 500x250 bitmap.
        val multipliedWidth = (multiplier * width).roundToInt()
        val multipliedHeight = (multiplier * height).roundToInt()

        // Create a bitmap with the config and size.
        val bitmap = Bitmap.createBitmap(
            multipliedWidth,
            multipliedHeight,
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        )

        // Draw the bitmap.
        val oldBounds = pixelDrawable.bounds // Save the old bounds.

        // bounds may be the drawable's live Rect, which setBounds overwrites, so the values are
        // copied first.
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom
        pixelDrawable.setBounds(0, 0, multipliedWidth, multipliedHeight) // Set the new bounds to be the maximum output size.
        pixelDrawable.draw(Canvas(bitmap))
        // Restores the caller's bounds so drawing here leaves the drawable's layout unchanged.
        pixelDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom) // Restore the old bounds.

        return bitmap
    }

}
