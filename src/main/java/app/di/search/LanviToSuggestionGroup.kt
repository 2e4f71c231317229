package app.di.search

/**
 * Represents a group of "Now Assist" suggestions, encapsulating all related information in a single model.
 *
 * This group contains a list of suggestions, the text that triggered the suggestions (`enteredText`),
 * and the name associated with the group.
 *
 * @property suggestions List of [TermAutoCompleteItem] items related to "Now Assist".
 * @property enteredText The text entered by the user that prompted these suggestions.
 * @property suggestionName A descriptive name for this group.
 */
data class LanviToSuggestionGroup(
    val suggestions: List<TermAutoCompleteItem>,
    val enteredText: String,
    val suggestionName: String
) : SuggestionItem()
