/*
 * Converts a slider value into its fraction of the [min, max] span, used for sub-range boundaries
 * and reference point positions.
 */
package app.di.factories

object ValueNormalizer {

    fun normalize(actualValue: Float, min: Float, max: Float): Float {
        // Callers pass min below max, so the divisor is positive; for example, 25 on [0, 100]
        // gives 0.25.
        return (actualValue - min) / (max - min)
    }
}
