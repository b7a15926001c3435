/*
 * Attaches one exception to another as suppressed, choosing the method by Android API level. When
 * the level is KITKAT or higher, or could not be read, Throwable.addSuppressed is called directly;
 * below KITKAT the superclass implementation is used. The level is read once by reflection, when
 * SdkVersionHolder is first accessed.
 */
package app.exception.compat

import android.os.Build.VERSION_CODES.KITKAT
import app.exception.ExceptionStrategy

internal open class SuppressedExceptionStrategy : ExceptionStrategy() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        when (SdkVersionHolder.sdkInt == null || SdkVersionHolder.sdkInt!! >= KITKAT) {
            true -> cause.addSuppressed(exception)
            false -> super.addSuppressed(cause, exception)
        }
    }

    // Android API level, read by reflection
    private object SdkVersionHolder {
        @get:JvmName("sdkIntValue")
        val sdkInt: Int?

        init {
            sdkInt = getSdkInt()
        }

        private fun getSdkInt(): Int? {
            return try {
                val versionCls = Class.forName("android.os.Build\$VERSION")
                val sdkIntFiled = versionCls.getField("SDK_INT")
                // Returns null off Android or on any reflection failure, and takeIf also turns 0
                // or negative values into null, which addSuppressed treats like a level at or
                // above KITKAT.
                sdkIntFiled[null] as? Int
            } catch (ignore: Throwable) {
                null
            }?.takeIf { it > 0 }
        }
    }
}
