/*
 * Click action bound to one page at construction; when invoked, it calls the fragment's updatePage
 * with that page.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

internal class NestedPageSelectAction(
    private val fragment: ParameterTemplateFragment,
    private val page: Page
) : (() -> Unit) {
    override fun invoke() {
        fragment.updatePage(page)
    }
}
