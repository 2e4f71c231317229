/*
 * Callbacks for user actions on a param row, each with the param and its adapter position.
 */
package com.zennetec.mobilesky.ui.params

import android.view.View

interface ParamActionListener {

    fun onQrCameraIconClicked(param: Param, position: Int)

    fun onValueChanged(param: Param, position: Int, shouldCheckFieldsFilled: Boolean)

    fun onQrEditTextClicked(param: Param, position: Int, view: View)

    fun onQrEditTextFocused(param: Param, position: Int)

    fun onParamEdited(param: Param, position: Int)
}
