/*
 * Sets a single-row background drawable, built by ColorUtils2 with the theme's themeColorLowerAltV
 * color, on the row's themed background view each time bind runs.
 */
package app.di2

import android.view.View
import app.model.ThemeColors
import app.resources2.DrawableIds
import app.resources2.ViewIds
import app.ui.util.ColorUtils2
import javax.inject.Provider

class ThemedBackgroundViewHolder(
    itemView: View,
    private val themeColors: Provider<ThemeColors>
) : ContentViewHolder(itemView) {
    override fun bind() {
        val drawable =
            ColorUtils2.getThemedDrawable(
                itemView.context,
                DrawableIds.rowBackgroundSingle,
                themeColors.get().themeColorLowerAltV
            )
        // The view is looked up on every bind and must exist in the row layout.
        itemView.findViewById<View>(ViewIds.themedBackground).background = drawable
    }
}
