package c4

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class h_2(
    override val arity: Int,
    completion: Continuation<Any?>?
) : g_2(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    /**
     * Without a completion, this renders as the lambda's signature; otherwise the superclass text
     * is used.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
