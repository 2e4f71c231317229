/*
 * Holds one nullable color for the annotation color choices.
 */
package imageannotation

import android.graphics.Color

data class ColorItem(
    val color: Color? = Color.valueOf(Color.parseColor("#FE3838"))
)
