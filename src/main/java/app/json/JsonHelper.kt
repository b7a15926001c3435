/*
 * Turns any value into a JSON string, using a new Gson on each call.
 */
package app.json

import com.google.gson.Gson

object JsonHelper {
    fun toJson(value: Any): String = Gson().toJson(value)
}
