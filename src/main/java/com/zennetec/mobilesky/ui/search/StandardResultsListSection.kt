package com.zennetec.mobilesky.ui.search

import com.zennetec.mobilesky.ui.search.SearchListItem.SearchListItemType

/**
 * Search list section that holds the standard (grouped or non-grouped) results state.
 */
internal data class StandardResultsListSection(
    override val type: SearchListItemType,
    val globalSearchResults: GlobalSearchResultsViewModel.GlobalSearchResultsState?,
) : SearchListItem()
