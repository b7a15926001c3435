/*
 * Starts activities by class, with optional extras given as key/value pairs. launchActivity builds
 * the Intent through createIntent and then starts it from the given context. createIntent passes
 * the pairs to fillIntentArguments only when there are any.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import errors.AppRuntimeException
import java.io.Serializable

object ActivityLauncher {
    fun <T: Any> createIntent(
        ctx: Context,
        clazz: Class<out T>,
        vararg params: Pair<String, Any?>
    ): Intent {
        val intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) intent.fillIntentArguments(params)
        return intent
    }

    fun launchActivity(
        ctx: Context,
        clazz: Class<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
        ctx.startActivity(createIntent(ctx, clazz, *params))
    }

    // The same launch, with the extras as one array: the form some callers use.
    fun start(ctx: Context, clazz: Class<out Activity>, params: Array<Pair<String, Any?>>) =
        launchActivity(ctx, clazz, *params)
}

/**
 * Each pair is put by the first branch its runtime type matches, so the order decides the
 * overload. A java.util.ArrayList falls to the Serializable branch, a Bundle is put as a Bundle
 * before the Parcelable check is reached, and a null value becomes a null Serializable extra.
 */
fun Intent.fillIntentArguments(params: Array<out Pair<String, Any?>>) {
    params.forEach {
        val value = it.second
        // A value that matches no branch, such as an object that is neither Serializable nor
        // Parcelable, throws AppRuntimeException with code 1. Pairs handled before it stay in the
        // intent.
        when (value) {
            null -> putExtra(it.first, null as Serializable?)
            is Int -> putExtra(it.first, value)
            is Long -> putExtra(it.first, value)
            is CharSequence -> putExtra(it.first, value)
            is String -> putExtra(it.first, value)
            is Float -> putExtra(it.first, value)
            is Double -> putExtra(it.first, value)
            is Char -> putExtra(it.first, value)
            is Short -> putExtra(it.first, value)
            is Boolean -> putExtra(it.first, value)
            is Serializable -> putExtra(it.first, value)
            is Bundle -> putExtra(it.first, value)
            is Parcelable -> putExtra(it.first, value)
            is Array<*> -> {
                // only arrays of these element types are accepted; they are stored as Serializable
                if (value.isArrayOf<CharSequence>() || value.isArrayOf<String>() || value.isArrayOf<Parcelable>()) {
                    putExtra(it.first, value)
                } else {
                    throw AppRuntimeException("Intent extra ${it.first} has wrong type ${value.javaClass.name}", 1)
                }
            }

            is IntArray -> putExtra(it.first, value)
            is LongArray -> putExtra(it.first, value)
            is FloatArray -> putExtra(it.first, value)
            is DoubleArray -> putExtra(it.first, value)
            is CharArray -> putExtra(it.first, value)
            is ShortArray -> putExtra(it.first, value)
            is BooleanArray -> putExtra(it.first, value)
            else -> throw AppRuntimeException("Intent extra ${it.first} has wrong type ${value.javaClass.name}", 1)
        }
    }
}
