/*
 * Creates the custom map modal fragment through its companion factory method.
 */
package com.zennetec.mobilesky.parameter.input.custom_map

class ParameterCustomMapModalFragmentFactory {

    fun newFragment(): ParameterCustomMapModalFragment {
        return ParameterCustomMapModalFragment.newInstance()
    }

}
