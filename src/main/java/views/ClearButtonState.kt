package views

import android.view.View
import android.widget.ImageView
import app.model.ThemeColors
import app.ui.util.ColorUtils2

/**
 * State of the clear action of a signature input: enabled (something to clear) it is clickable and
 * tinted with the theme's icon colour; disabled it is not clickable and tinted at 25% of that colour
 * (no tint without theme colours).
 */
fun ImageView.setClearButtonState(enabled: Boolean, themeColors: ThemeColors?) {
    isEnabled = enabled
    isClickable = enabled
    if (themeColors == null) return
    val color = if (enabled) themeColors.iconColor else ColorUtils2.withAlpha(themeColors.iconColor, 0.25f)
    setColorFilter(color)
}

/** Same as [setClearButtonState]; a clear action that is no image is only enabled / disabled. */
fun View.visible(enabled: Boolean, themeColors: ThemeColors?) {
    if (this is ImageView) {
        setClearButtonState(enabled, themeColors)
    } else {
        isEnabled = enabled
        isClickable = enabled
    }
}

/** Same as [setClearButtonState], with the button as first argument. */
fun setClearVisibility(clearButton: ImageView, enabled: Boolean, themeColors: ThemeColors?) =
    clearButton.setClearButtonState(enabled, themeColors)
