/*
 * Data binding helpers that tint a MaterialButton icon from ThemeColors and fade it when the
 * button is disabled.
 */
package app.theme.binding

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import app.model.ThemeColors

object ThemeBindings {

    @JvmStatic
    fun applyAlphaPercent(color: Int, alphaPercentage: Int): Int {
        // Scales the percentage to the 0–255 alpha range and truncates it, so 25 gives 63.75 and
        // then 63.
        val alphaInt = (alphaPercentage / 100.0 * 255).toInt()
        return ColorUtils.setAlphaComponent(color, alphaInt)
    }

    @BindingAdapter("themeDalrorixArrowIcon")
    @JvmStatic
    fun bindArrowIconTint(materialButton: MaterialButton, themeColors: ThemeColors) {
        val enabledColor = themeColors.dialogTitleColor
        val disabledColor = applyAlphaPercent(themeColors.dialogTitleColor, 25)
        val colors = intArrayOf(
            disabledColor,  // disabled color
            enabledColor,   // enabled color
            disabledColor   // default color
        )

        // The first matching state set wins: the negated entry catches disabled buttons, and the
        // empty set last is the fallback.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )
        materialButton.iconTint = ColorStateList(states, colors)
    }
}
