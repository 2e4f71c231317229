package app.globalsearch

/**
 * Callback interface for typo suggestion selection events.
 */
interface TypoSuggestionListener {
    /**
     * Called when the user selects a typo-corrected search term.
     *
     * @param typoTerm The corrected search string.
     */
    fun onTypoSuggested(typoTerm: String)
}
