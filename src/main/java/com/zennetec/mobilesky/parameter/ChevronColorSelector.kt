/*
 * Theme color chooser for the chevron: the dialog background color while the binding's loading
 * flag is true, otherwise the enabled color.
 */
package com.zennetec.mobilesky.parameter

import app.model.ThemeColors

internal class ChevronColorSelector(
    private val fragment: ParameterTemplateFragment
) : (ThemeColors) -> Int {
    override fun invoke(it: ThemeColors): Int {
        // A null binding or a null value counts as not loading.
        val isLoading = fragment.binding?.isLoadingLiveData?.value == true
        return if(isLoading) {
            it.dialogBackgroundColor
        } else {
            it.enabledColor
        }
    }
}
