package app.di.search

/**
 * Instances of this class represent a generic term and its associated type to be displayed in a
 * list of suggestions.
 */
data class TermAutoCompleteItem(val term: String, val type: SuggestionType, val enteredText: String) : SuggestionItem()
