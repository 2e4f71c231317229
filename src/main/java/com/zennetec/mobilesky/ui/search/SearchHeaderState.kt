package com.zennetec.mobilesky.ui.search

import com.zennetec.mobilesky.ui.search.SearchListItem.SearchListItemType

/**
 * The header row of the search results (the typo / spelling row at position 0). The adapter keeps
 * one instance and changes it through updateHeaderState; the row reads it on every bind.
 */
internal class SearchHeaderState(
    var isVisible: Boolean = false,
    var primaryText: CharSequence? = null,
    var secondaryText: CharSequence? = null,
    var onPrimaryClick: ((String) -> Unit)? = null,
    var onSecondaryClick: ((String) -> Unit)? = null,
) : SearchListItem() {
    override val type: SearchListItemType = SearchListItemType.TYPO_SECTION
}
