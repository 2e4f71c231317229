/*
 * Puts a new synthesized response into the fragment's existing list item and asks the adapter to
 * rebind that row with a payload; it throws when either the item or the adapter is unset.
 */
package com.zennetec.mobilesky.ui.search

import app.search.results.SynthesizedResponse

internal fun GlobalSearchResultsFragment.updateSynthesizedItem(response: SynthesizedResponse) {
    val item = synthesizedResponseListItem
        ?: throw UninitializedPropertyAccessException("lateinit property synthesizedResponseListItem has not been initialized")
    item.response = response
    val adapter = searchResultsAdapter
        ?: throw UninitializedPropertyAccessException("lateinit property searchResultsAdapter has not been initialized")
    val index = adapter.items.indexOf(item)
    adapter.notifyItemChanged(index, true)
}
