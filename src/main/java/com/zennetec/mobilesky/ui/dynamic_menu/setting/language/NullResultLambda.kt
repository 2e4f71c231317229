/*
 * Function object that ignores its argument and always returns null.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

object NullResultLambda : Function1<Any?, Nothing?> {
  override fun invoke(value: Any?): Nothing? {
    return null
  }

}
