/*
 * Returns the default when the string is null or is the literal text "null".
 */
package app.ui

object StringDefaults {
    fun orDefault(s: String?, default: String): String {
        return if ("null" == s || s == null) {
            default
        } else {
            s
        }
    }
}
