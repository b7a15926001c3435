/*
 * getRandom returns whatever get() yields from the one RandomThreadLocal that this instance holds.
 */
package util.random

import java.util.Random

class ThreadLocalRandomProvider : RandomSource() {

    private val randomHolder : RandomThreadLocal = RandomThreadLocal()

    override fun getRandom(): Random {
        return randomHolder.get()
    }
}
