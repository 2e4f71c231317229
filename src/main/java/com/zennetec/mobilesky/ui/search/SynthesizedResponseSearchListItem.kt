package com.zennetec.mobilesky.ui.search

import app.search.results.SynthesizedResponse
import kotlinx.coroutines.flow.Flow

/**
 * The search results section that shows the synthesized (Genius) answer. The fragment keeps one
 * instance and updates [response] in place, then asks the adapter to rebind its row.
 */
internal class SynthesizedResponseSearchListItem(
    var response: SynthesizedResponse? = null,
    var isLoading: Boolean = false,
    var url: Flow<String>? = null,
    var responseText: String = "",
    var searchQuery: String? = null,
) : SearchListItem() {
    override val type: SearchListItemType = SearchListItemType.SYNTHESIZED_RESPONSE
}
