/*
 * Small formatting helpers for the input UI: an RGB hex string from a color int, a byte count with
 * decimal unit prefixes, and enabled or disabled tinting of an ImageView.
 */
package app.input

import android.graphics.PorterDuff
import android.widget.ImageView

import java.text.CharacterIterator
import java.text.StringCharacterIterator

import app.model.ThemeColors
import app.ui.util.ColorUtils2

/**
 * Drops the alpha byte, so a color int with alpha 0x80 and RGB 112233 becomes "#112233".
 */
internal fun Int.toHexColor(): String =
    String.format("#%06X", (0xFFFFFF and this))

internal fun Long.humanReadableByteCount(): String {
    if (-1000 < this && this < 1000) {
        return "$this B"
    }
    val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
    var value = this
    // The 999_950 threshold moves values that would round to 1000.0 up one unit. For example,
    // 1_234_567 divides once to 1234 with the iterator on 'M', giving "1.2 MB", while 1500 stays
    // on 'k' as "1.5 kB".
    while (value <= -999_950 || value >= 999_950) {
        value /= 1000
        ci.next()
    }
    return String.format("%.1f %cB", value / 1000.0, ci.current())
}

internal fun ImageView.setEnabled(isEnabled: Boolean, themeColors: ThemeColors) {
    this.isEnabled = isEnabled
    isClickable = isEnabled
    // Disabled icons are tinted with the color at 25% alpha
    setColorFilter(
        if (isEnabled) {
            themeColors.themeColorLowerAltP
        } else {
            ColorUtils2.withAlpha(
                themeColors.dialogTitleColor,
                0.25f
            )
        }, PorterDuff.Mode.SRC_IN
    )
}
