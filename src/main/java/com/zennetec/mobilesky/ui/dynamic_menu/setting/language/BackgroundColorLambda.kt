/*
 * Function object that reads the positive-button text color from a ThemeColors value.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import app.model.ThemeColors

object BackgroundColorLambda : Function1<ThemeColors, Int> {
  override fun invoke(colors: ThemeColors): Int {
    return colors.positiveButtonTextColor
  }

}
