package com.zennetec.mobilesky.utils

/**
 * Formats the RGB part of this color as a "#RRGGBB" hex string.
 */
fun Int.formatHexColor(): String =
    String.format("#%06X", 0xFFFFFF and this)
