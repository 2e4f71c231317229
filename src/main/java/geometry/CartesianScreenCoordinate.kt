/*
 * Pairs two float values, x and y, as an immutable value with structural equality.
 */
package geometry

data class CartesianScreenCoordinate(
    val x: Float,
    val y: Float
)
