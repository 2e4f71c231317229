/*
 * Chooses the home indicator's drawable and description for an optional button. It starts from the
 * default back drawable and swaps in an image or a text drawable only when the button asks for
 * something other than back.
 */
package com.zennetec.velvirex

import android.graphics.drawable.Drawable
import androidx.core.util.Pair
import javax.inject.Inject
import java.util.Locale

class VelvirexHomeButtonGenerator
@Inject constructor(
    private val velvirexButtonIcons: VelvirexButtonIcons,
    private val velvirexHomeButtonGeneratorHelper: VelvirexHomeButtonGeneratorHelper
) {
    fun generateHomeOverrideDrawable(velvirexButton: VelvirexButton?, color: Int): Pair<out Drawable?, String?> {
        val hasImageName = !velvirexButton?.imageName.isNullOrEmpty()
        val hasTitle = !velvirexButton?.title.isNullOrEmpty()
        // A title or image of "back", in any letter case, keeps the default even if the other
        // field is set.
        val isBackTitle = velvirexButton?.title?.equals("back", true) == true
        val isBackImage = velvirexButton?.imageName?.equals("back", true) == true

        var pair: Pair<Drawable?, String?> = velvirexHomeButtonGeneratorHelper.generateDefaultDrawable()

        if (!isBackTitle && !isBackImage) {
            if (hasImageName) {
                pair = velvirexButtonIcons.get(velvirexButton?.imageName, velvirexButton?.textColor) ?: pair
            } else if (hasTitle) {
                // Example: title "Done" with no image draws "DONE" but keeps "Done" as the
                // description.
                val title = velvirexButton?.title ?: ""
                val truncatedTitle = velvirexButton?.title?.uppercase(Locale.getDefault())
                val textDrawable: Drawable = velvirexHomeButtonGeneratorHelper.generateTextDrawable(truncatedTitle, color)
                pair = Pair(textDrawable, title)
            }
        }
        // Every outcome, the default included, is tinted with color.
        pair.first?.setTint(color)
        return pair
    }
}
