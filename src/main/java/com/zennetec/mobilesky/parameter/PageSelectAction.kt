/*
 * Click action that calls the fragment's updatePage with the page given at construction.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

internal class PageSelectAction(
    private val fragment: ParameterTemplateFragment,
    private val page: Page
) : (() -> Unit) {
    override fun invoke() {
        fragment.updatePage(page)
    }
}
