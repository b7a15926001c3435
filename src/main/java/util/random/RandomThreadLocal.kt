package util.random

import java.util.Random

/**
 * One Random per thread, made on its first use there.
 */
class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
