/*
 * Wraps any value with an integer tag that decides how it prints, and provide hands the value back
 * as a ProvidedValue by plain cast.
 */
package app.common

import java.lang.reflect.Field
import java.util.Objects
import java.util.Stack
import java.util.concurrent.Executors
import model.ProvidedValue
import provider.ValueProvider

class TaggedHolder(
    val value: Any?,
    val type: Int
) : ValueProvider {

    override fun provide(): ProvidedValue {
        return value as ProvidedValue
    }

    override fun toString(): String {
        return when (type) {
            1 -> super.toString()
            2 -> super.toString()
            3 -> (value as Field).toString()
            4 -> "<" + (value as String) + ">"
            else -> super.toString()
        }
    }

    /**
     * Tag 2 gets an empty Stack and any other tag gets a new single-thread executor.
     */
    constructor(i: Int) : this(if (i == 2) Stack<Any>() else Executors.newSingleThreadExecutor(), i)

    constructor(field: Field) : this(Objects.requireNonNull(field), 3)
}
