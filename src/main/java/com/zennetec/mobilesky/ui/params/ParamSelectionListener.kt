/*
 * Callback fired with the param the user selected.
 */
package com.zennetec.mobilesky.ui.params

interface ParamSelectionListener {
    fun onParamSelected(param: Param)
}
