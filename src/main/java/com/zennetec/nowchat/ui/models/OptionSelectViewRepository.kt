package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.views.PaginationConfiguration
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject

/**
 * Repository storing pagination configurations of option selections per message ID.
 */
@NowChatScope
internal class OptionSelectViewRepository @Inject constructor() {

  /**
   * Stored per messageId as each can be updated once created. Entries are removed
   * with [clearConfiguration].
   */
  private val configurations: MutableMap<String, PaginationConfiguration> = LinkedHashMap()

  fun clearConfiguration(messageId: String) {
    configurations.remove(messageId)
  }

  /**
   * Returns null if no configuration is stored for [messageId].
   */
  fun getConfiguration(messageId: String): PaginationConfiguration? {
    return configurations[messageId]
  }

  fun updateConfiguration(messageId: String, configuration:
      PaginationConfiguration) {
    // Replaces any existing entry for the same messageId; the map keeps first-insertion order.
    configurations[messageId] = configuration
  }

  companion object {
    /**
     * Search logic split into startsWith (preferred output), partial word and
     * appears lastly.
     */
    fun getSearchResults(options: List<Option<*>>, userInput: String):
        List<Option<*>> {
      val searchResults: MutableList<Option<*>> = mutableListOf()
      val partialStartsWithResults: MutableList<Option<*>> = mutableListOf()
      val partialWordResults: MutableList<Option<*>> = mutableListOf()
      val appearsInResults: MutableList<Option<*>> = mutableListOf()
      // Sorting first keeps each tier alphabetical, case-insensitively, so tiers concatenate into
      // a stable order. Each option lands in at most one tier, the first that matches.
      options.sortedBy { it.displayValue.lowercase(Locale.getDefault()) }.forEach { option ->
        when {
          option.displayValue.startsWith(userInput, ignoreCase = true) -> {
            partialStartsWithResults.add(option)
          }
          // Matches input at the start of a later word, e.g. "Reset password" for "pass". The
          // leading space excludes matches that start mid-word.
          option.displayValue.contains(" $userInput", ignoreCase = true) -> {
            partialWordResults.add(option)
          }
          // Like the two checks above, this one ignores case, so "pass" matches
          // "ResetPassword" here.
          option.displayValue.contains(userInput, ignoreCase = true) -> {
            appearsInResults.add(option)
          }
        }
      }
      // The tier order sets the ranking: prefix matches first, then word-start matches, then any
      // other occurrence.
      searchResults.addAll(partialStartsWithResults)
      searchResults.addAll(partialWordResults)
      searchResults.addAll(appearsInResults)
      return searchResults
    }
  }
}
