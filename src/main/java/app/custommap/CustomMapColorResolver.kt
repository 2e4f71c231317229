/*
 * Maps each custom map color state to a color from the theme colors, read from the injected
 * LiveData at call time.
 */
package app.custommap

import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import app.model.ThemeColors

class CustomMapColorResolver @javax.inject.Inject constructor(
    private val themeColors: LiveData<ThemeColors>
) {
    @ColorInt
    fun resolveColor(customMapColors: CustomMapColorState): Int {
        // Throws if the LiveData holds no value yet, so call this only after theme colors have
        // been posted.
        val themeColor = themeColors.value ?: throw IllegalStateException(
            "Missing theme color value - did we inject it correctly?"
        )
        return when(customMapColors) {
            CustomMapColorState.Available -> themeColor.availableColor
            CustomMapColorState.Selected -> themeColor.selectedColor
            CustomMapColorState.Unselected -> themeColor.dialogBackgroundColor
            CustomMapColorState.Focused -> themeColor.focusedColor
        }
    }

}
