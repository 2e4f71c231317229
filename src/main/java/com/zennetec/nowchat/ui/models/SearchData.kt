package com.zennetec.nowchat.ui.models

import kotlinx.coroutines.flow.StateFlow

/**
 * Search state: whether results exist, the user's utterance and the synthesized search term.
 */
public interface SearchData {

  /**
   * Flow indicating whether there are any search results.
   */
  public fun getHasSearchResultsStateFlow(): StateFlow<Boolean>

  /**
   * Flow of the user's utterance.
   */
  public fun getUtterance(): StateFlow<String>

  /**
   * The synthesized search term.
   */
  public val synthesizedSearchTerm: String
}
