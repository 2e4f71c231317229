/*
 * Theme color mapper that always returns the dialog title color.
 */
package com.zennetec.mobilesky.parameter

import app.model.ThemeColors

internal object ContentColorMapper : (ThemeColors) -> Int {
    override fun invoke(it: ThemeColors): Int {
        return it.dialogTitleColor
    }
}
