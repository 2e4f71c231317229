/*
 * Wraps a nullable Page so that equality and hashing depend on the page alone. Two wrappers with
 * null pages are equal and hash to 0.
 */
package report.page

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

internal class PageViewHolderReuseData(val page: Page?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageViewHolderReuseData) return false

        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        return page?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PageViewHolderReuseData(page=$page)"
    }
}
