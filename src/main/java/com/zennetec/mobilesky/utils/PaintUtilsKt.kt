/*
 * Returns the pixel height of the tight bounding box of the whole string as drawn with this Paint,
 * and it is 0 for an empty string.
 */
package com.zennetec.mobilesky.utils

import android.graphics.Paint
import android.graphics.Rect

fun Paint.measureTextHeight(text: String): Int {
    val bounds = Rect()
    getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
}
