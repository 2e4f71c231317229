/*
 * Function object that picks the dialog title color from a ThemeColors value.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import app.model.ThemeColors

object PrimaryColorLambda : Function1<ThemeColors, Int> {
  override fun invoke(colors: ThemeColors): Int {
    return colors.dialogTitleColor
  }

}
