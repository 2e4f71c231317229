/*
 * Rows for a section list, a wrapped Section or a title string, each with an id for diffing; a
 * null section id becomes empty.
 */
package app.parameter.page

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

internal sealed class SectionItem {

    abstract val id: String

    data class PageSection(val section: Section) : SectionItem() {
        override val id: String
            get() = section.id.orEmpty()
    }

    data class PageTitle(val title: String) : SectionItem() {
        override val id: String
            get() = title.toString()
    }
}
