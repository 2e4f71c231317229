package app.globalsearch

/**
 * Callback interface for search suggestion events.
 */
interface SearchSuggestionListener {
    /**
     * Called when the user selects a search suggestion.
     *
     * @param searchSuggestion The selected search term string.
     */
    fun onSuggestionSelected(searchSuggestion: String)

    /**
     * Called when the user submits a search suggestion.
     *
     * @param searchSuggestion The submitted search term string.
     */
    fun onSuggestionSubmitted(searchSuggestion: String)
}
