package com.zennetec.nowchat.helpers

import android.graphics.Color
import javax.inject.Inject

/** Parses the theme's colour strings ("#RRGGBB", "#AARRGGBB" or colour names). */
class ColorHelper @Inject constructor() {
    /** The colour of [color]; transparent when it is null or cannot be parsed. */
    fun parseColor(color: String?): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.TRANSPARENT
}
