/*
 * Function object mapping a ThemeColors value to its positive-button text color.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import app.model.ThemeColors

object ContentColorLambda : Function1<ThemeColors, Int> {
  override fun invoke(colors: ThemeColors): Int {
    return colors.positiveButtonTextColor
  }

}
