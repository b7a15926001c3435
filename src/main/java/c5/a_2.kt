package c5

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import u4.f_2
import u4.g_2
import u4.j2_2
import z4.v_2

internal class a_2<R> : f_2, b, j2_2
{
    override val context: CoroutineContext? get() = null

    inner class a_3

    override fun e(select: v_2<*>, index: Int) {}

    override fun a(virtualFrame: Any?, signal: Any?):Boolean = c(virtualFrame) == 0

    override fun b(throwable: Throwable?) {
        // Retries until the swap to c.c succeeds; it stops early if the state is already c.b.
        while (true) {
            val state = a.get(this)
            if (state === c.b)
                return
            if (a.compareAndSet(this, state, c.c))
                return
        }
    }

    @Volatile
    private var `state$volatile`: Any? = null

    // Adds the element to the stored list; returns 1 when stored, 2 or 3 when the current state refuses it.
    fun c(element: Any?): Int {
        while (true) {
            val state = a.get(this)
            val update: Any = when {
                // A g_2 state is spun on until another thread replaces it.
                state is g_2                                  -> continue
                state == c.b || state is a_2<*>.a_3           -> return 3
                state == c.c                                  -> return 2
                // The first element turns the empty state into a one-item list.
                state == c.a                                  -> listOf(element)
                // This builds a new list, so a list already read elsewhere never changes.
                state is List<*>                              -> state + element
                else                                          -> error("Unexpected state: $state")
            }
            if (a.compareAndSet(this, state, update))
                return 1
        }
    }

    companion object
    {
        // The string must match the volatile field's name; renaming the field breaks this at
        // runtime.
        @JvmField
        val a = AtomicReferenceFieldUpdater.newUpdater(
            a_2::class.java,
            Any::class.java,
            "state\$volatile"
        )
    }
}
