package app.di.search

/**
 * A section header row of the suggestion list: the name of the group whose terms follow it.
 */
data class HeaderAutoCompleteItem(val title: String) : SuggestionItem()
