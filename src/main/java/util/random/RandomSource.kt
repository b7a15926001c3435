package util.random

import java.util.Random

/**
 * Hands out the Random to use on the calling thread.
 */
abstract class RandomSource {
    abstract fun getRandom(): Random
}
