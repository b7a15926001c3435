/*
 * Stateless static helpers that each compute one arithmetic, hash or string result, plus thin
 * wrappers for a protobuf size call, a Tencent listener error and a Tencent log call. No state is
 * shared, so any helper can be called in any order. Int and Long arithmetic wraps on overflow
 * without error. Helpers that take a StringBuilder change the caller's builder in place.
 */
package activity

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import cn.syvivia.translator.adapter.AdapterSupplier
import com.tencent.mm.opensdk.utils.Log
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

object MiscHelpers {
    /** Returns (value - center) * factor + base. */
    @JvmStatic
    fun scaleOffset(value: Float, center: Float, factor: Float, base: Float): Float {
        // Example: value 10, center 4, factor 2, base 1 gives (10 − 4) × 2 + 1 = 13.
        return ((value - center) * factor) + base
    }

    /** Adds the varint size of [a] to the other sizes. */
    @JvmStatic
    fun sumSizes(a: Int, b: Int, c: Int, d: Int): Int {
        // The varint size is 1 to 5 bytes; a = 300 takes 2 bytes, and a negative a counts as
        // unsigned and takes 5.
        return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d
    }

    /**
     * Example: "a".hashCode() is 97, so seed 1 and multiplier 31 give 98 × 31 = 3038.
     */
    @JvmStatic
    fun hashCombine(
        left: String,
        baseSeed: Int,
        multiplier: Int,
    ): Int = (left.hashCode() + baseSeed) * multiplier

    /**
     * On the JVM, true hashes to 1231 and false to 1237, so only two results are possible for a
     * given seed and multiplier.
     */
    @JvmStatic
    fun hashCombineFlag(
        flag: Boolean,
        baseSeed: Int,
        multiplier: Int,
    ): Int = (flag.hashCode() + baseSeed) * multiplier

    /**
     * Example: 5 × 3 + 2 + 10 = 27.
     */
    @JvmStatic
    fun multiplyAdd(
        elapsedNanos: Long,
        scale: Long,
        offset: Long,
        cumulative: Long,
    ): Long = (elapsedNanos * scale) + offset + cumulative

    @JvmStatic
    fun concatInt(prefix: String, number: Int): String =
        StringBuilder(prefix).append(number).toString()

    @JvmStatic
    fun concatLong(prefix: String, number: Long): String =
        StringBuilder(prefix).append(number).toString()

    @JvmStatic
    fun concatFragment(prefix: String, value: Fragment, suffix: String): String {
        // The fragment is appended through its toString().
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatStrings(prefix: String, middle: String, suffix: String): String =
        StringBuilder(prefix).append(middle).append(suffix).toString()

    @JvmStatic
    fun appendPairAndGet(builder: StringBuilder, first: String, second: String): String {
        // The builder keeps the appended text, and the returned string also holds anything it
        // contained before.
        builder.append(first).append(second)
        return builder.toString()
    }

    @JvmStatic
    fun newCheckedBuilder(charSeq: CharSequence, name: String, message: CharSequence, messageExtra: String, data: CharSequence): StringBuilder =
        StringBuilder().append(data)

    @JvmStatic
    fun newBuilderWith(prefix: String): StringBuilder =
        StringBuilder().append(prefix)

    @JvmStatic
    fun newBuilderWithPair(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    @JvmStatic
    fun newBuilderOf(prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(middle).append(suffix)

    /**
     * The supplier runs only on first access of the returned Lazy's value, and it runs at most
     * once.
     */
    @JvmStatic
    fun createAdapter(type: Int): Lazy<*> = lazy(AdapterSupplier(type))

    @JvmStatic
    fun invokeWithSum(a: Int, b: Int, fn: (Int) -> Any?) {
        // The sum is computed before the call, and whatever fn returns is discarded.
        fn.invoke(a + b)
    }

    @JvmStatic
    fun notifyError(code: Int, message: String, extra: String, listener: IUiListener) {
        // The error goes to the listener at once on the calling thread.
        listener.onError(UiError(code, message, extra))
    }

    @JvmStatic
    fun logException(exception: Exception, builder: StringBuilder, tag: String) {
        // A null message is appended as "null", and the builder keeps the added text after
        // logging.
        builder.append(exception.message)
        Log.e(tag, builder.toString())
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
        // The four strings are appended in order, and nothing is returned.
        builder.append(s1).append(s2).append(s3).append(s4)
    }
}
