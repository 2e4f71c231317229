package app.di.factories

/**
 * A reference marker on the slider, graphed only if its value is on the slider's step grid.
 *
 * @property value Raw string value of the reference point.
 * @property position Normalized position of the reference point on the slider, from [0.0] to [1.0].
 */
data class ReferencePoint(
    val value: String,
    val position: Float,
)
