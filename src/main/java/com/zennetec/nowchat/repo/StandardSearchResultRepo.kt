/*
 * In-memory store of search results per id, each held in a MutableStateFlow so collectors see
 * every replacement. Results can arrive before their message id is known. putPendingSearchResults
 * parks them in one slot, and savePendingSearchResults later files them under an id and empties
 * the slot. A later put before saving overwrites the parked pair.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.models.StandardSearchResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@NowChatScope
class StandardSearchResultRepo @Inject constructor() {

	/**
	 * Flows are created on first use by getOrPut and never removed. Clearing only resets their
	 * value, so collectors keep working.
	 */
	private val searchResults = mutableMapOf<String, MutableStateFlow<SearchResults>>()
	private var pendingSearchResults: List<StandardSearchResult>? = null
	private var pendingUtterance: String? = null

	fun clear() {
		pendingSearchResults = null
		pendingUtterance = null
		// Only values are changed during this loop, never map keys, so iterating the keys is fine.
		searchResults.keys.forEach(::clear)
	}

	fun clear(conversationId : String) {
		// Does nothing for an id that has no flow yet.
		searchResults[conversationId]?.value = SearchResults(
			searchResults = emptyList(),
			utterance = ""
		)
	}

	private fun getSearchResultsMutableStateFlow(messageId: String) =
		searchResults.getOrPut(messageId) { MutableStateFlow(SearchResults(emptyList(), "")) }

	/**
	 * Unlike getSearchResultsStateFlow, this returns null for an unknown id rather than creating
	 * an empty flow.
	 */
	fun getSearchResults(messageId: String): SearchResults? {
		return searchResults[messageId]?.value
	}

	fun getSearchResultsStateFlow(messageId: String): StateFlow<SearchResults> {
		return getSearchResultsMutableStateFlow(messageId)
	}

	fun hasPendingSearchResults(): Boolean {
		return pendingSearchResults != null
	}

	/**
	 * Holds search results until [savePendingSearchResults] stores them for a message id
	 */
	fun putPendingSearchResults(results: List<StandardSearchResult>, utterance: String) {
		pendingSearchResults = results
		pendingUtterance = utterance
	}

	fun putSearchResults(messageId: String, results: List<StandardSearchResult>, utterance: String) {
		NowChatLog.d("Putting ${results.size} search results for message id $messageId into StandardSearchResultRepo")
		getSearchResultsMutableStateFlow(messageId).value = SearchResults(
			utterance = utterance,
			searchResults = results
		)
	}

	fun savePendingSearchResults(messageId: String) {
		pendingSearchResults?.let {
			// A missing utterance is stored as an empty string.
			putSearchResults(messageId, it, pendingUtterance ?: "")
			pendingSearchResults = null
			pendingUtterance = null
		}
	}

}
