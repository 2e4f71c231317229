package com.zennetec.nowchat.network

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

/**
 * Returns a SpannableString with the text styled as primary text, or null when the string
 * or the theme's primary text color is missing.
 */
fun String?.themeAsTextPrimary(themingManager: ThemingManager): SpannableString? {
    // A null receiver or a missing primary text color both give null.
    this?.let {
        val colorString =
            themingManager.themeColors.textPrimary ?: return null
        // parseColor throws IllegalArgumentException for a color string it cannot parse, such as
        // one not in "#RRGGBB" form.
        val colorInt = Color.parseColor(colorString)
        return SpannableString(this).apply {
            // The span covers the whole string, from 0 to length.
            setSpan(
                ForegroundColorSpan(colorInt),
                0,
                length,
                0,
            )
        }
    } ?: return null
}
