package app.randomsupport

import java.util.Random

/**
 * A Kotlin random source that draws every value from the java.util.Random its subclass hands out.
 */
abstract class RandomSourceBase : kotlin.random.Random() {
    /**
     * The generator for the current draw; asked again for every value.
     */
    abstract fun createRandom(): Random

    // The top bitCount bits of one int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int =
        createRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(): Int = createRandom().nextInt()

    override fun nextLong(): Long = createRandom().nextLong()

    override fun nextDouble(): Double = createRandom().nextDouble()
}
