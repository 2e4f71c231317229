/*
 * Theme color mapper that always returns the trailing icon color.
 */
package com.zennetec.mobilesky.parameter

import app.model.ThemeColors

internal object TrailingColorMapper : (ThemeColors) -> Int {
    override fun invoke(it: ThemeColors): Int {
        return it.trailingIconColor
    }
}
