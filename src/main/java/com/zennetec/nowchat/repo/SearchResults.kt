package com.zennetec.nowchat.repo

import com.zennetec.nowchat.ui.models.StandardSearchResult

/**
 * Holds search results together with their utterance, to be passed into the UI.
 */
data class SearchResults(val searchResults: List<StandardSearchResult>, val utterance: String)
