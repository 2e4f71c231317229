package com.zennetec.nowchat.ui.models

import kotlinx.coroutines.flow.StateFlow

/**
 * Search state: whether results exist, the user's utterance and the synthesized search term.
 */
public interface SearchData {

  /**
   * Flow indicating whether there are any search results.
   */
  public val hasSearchResultsStateFlow: StateFlow<Boolean>

  /**
   * Flow of the user's utterance.
   */
  public val utterance: StateFlow<String>

  /**
   * The synthesized search term; null when the answer came without one (callers then search with
   * the utterance).
   */
  public val synthesizedSearchTerm: String?
}
