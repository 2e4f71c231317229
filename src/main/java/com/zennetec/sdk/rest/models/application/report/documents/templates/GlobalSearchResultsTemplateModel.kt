/*
 * Gson model for a global search results template. It extends the grouped list template with the
 * extra sections a search screen uses: genius results, spelling correction, facets, sort options,
 * source filters and an empty state. Each field stays null or false when its key is absent from
 * the JSON.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.annotations.SerializedName

import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.SortOption
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.TypoHandler

open class GlobalSearchResultsTemplateModel : SGVTemplateModel<SearchGroup<ListTemplateItem>, ListTemplateItem>() {
    @SerializedName("GeniusResults")
    var geniusResults: GeniusResultsTemplateModel? = null

    @SerializedName("SpellCheck")
    var typoHandler: TypoHandler? = null

    @SerializedName("Facets")
    var facets: List<Facet?>? = null

    @SerializedName("ShowResultCount")
    var showResultCount: Boolean = false

    /**
     * The setter is private, so outside code can only read the empty state, and it is filled by
     * Gson, which sets fields by reflection.
     */
    @SerializedName("EmptyState")
    var emptyState: EmptyStateModel? = null
        private set

    @SerializedName("SortOptions")
    var sortOptions: List<SortOption>? = null

    @SerializedName("Filters")
    var filters: List<GlobalSearchSource>? = null
}
