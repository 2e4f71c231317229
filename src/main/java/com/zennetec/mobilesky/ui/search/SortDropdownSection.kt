package com.zennetec.mobilesky.ui.search

import com.zennetec.mobilesky.ui.search.SearchListItem.SearchListItemType
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.SortOption

/**
 * A representative of the search sort dropdown
 */
internal data class SortDropdownSection(
    var sortOptions: List<SortOption>?,
    var selectedSortOption: SortOption? = null,
    override val type: SearchListItemType = SearchListItemType.SORT_DROPDOWN_SECTION,
) : SearchListItem()
