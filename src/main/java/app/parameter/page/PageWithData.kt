/*
 * Pairs a page with its values keyed by string, and forwards the page's id as pageId.
 */
package app.parameter.page

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

internal data class PageWithData(
    val page: Page,
    val values: Map<String, Any?>
) {
    val pageId: String?
        get() = page.id
}
