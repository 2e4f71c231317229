/*
 * Theme color chooser for a page menu entry: the positive button text color when the page is the
 * view model's current page, otherwise 0.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import app.model.ThemeColors

internal class PageMenuColorSelector(
    val page: Page?,
    val fragment: ParameterTemplateFragment
) : (ThemeColors) -> Int {
    override fun invoke(it: ThemeColors): Int {
        // A null page and a null current page id compare equal, so that case also gets the
        // highlight color.
        return if(page?.id == fragment.viewModel.currentPageId()) {
            it.positiveButtonTextColor
        } else {
            0
        }
    }
}
