/*
 * Pairs a float brush size with a drawable resource id; equality compares both values.
 */
package imageannotation

import androidx.annotation.DrawableRes

data class BrushSize(
    val size: Float,
    @DrawableRes val drawableRes: Int
)
