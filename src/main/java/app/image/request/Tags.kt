/*
 * Holds a map from classes to values and compares by that map alone: two Tags are equal and hash
 * alike when their maps are equal, and EMPTY is one shared instance over an empty map.
 */
package app.image.request

/**
 * An immutable key/value data store.
 */
class Tags(
    val tags: Map<Class<*>, Any>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Tags) {
            return tags == other.tags
        } else {
            return false
        }
    }

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
