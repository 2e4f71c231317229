/*
 * Sets an action bar's home-button accessibility description to the back-button string resource,
 * formatted through LocaleStringFormatter with the given title as its parameter; Java callers
 * reach it as a static method.
 */
package com.zennetec.mobilesky.ui.utils

import android.content.Context
import androidx.appcompat.app.ActionBar
import com.zennetec.lang.R
import app.locale.LocaleStringFormatter

public class ActionBarUtils {
    companion object {
        @JvmStatic
        fun setBackButtonDescription(context: Context, actionBar: ActionBar, title: String) {
            actionBar.setHomeActionContentDescription(
                LocaleStringFormatter.getStringFromResources(
                    context.resources,
                    R.string.common_accessibility_parameter_back_button,
                    title),
            )
        }
    }
}
