package app.di.search

import android.content.Context
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import app.di.search.HeaderAutoCompleteItem as SectionModel
import javax.inject.Inject

/**
 * Turns an autocomplete response into display rows, moving Now Assist terms into one leading
 * group.
 */
class SuggestionListBuilder @Inject constructor(private val context: Context) {
    /**
     * Returns the incoming list without the [SectionModel]s that are not followed by any
     * [TermAutoCompleteItem] or [LanviToSuggestionGroup] before the next [SectionModel].
     *
     * @param suggestions A list of suggestions containing [SectionModel], [TermAutoCompleteItem] and [LanviToSuggestionGroup].
     * @return A list of [SuggestionItem] instances, with empty section headers filtered out.
     */
    private fun filterGroups(suggestions: List<SuggestionItem>): List<SuggestionItem> {
        // A header is kept only when the next header, term or group after it is a term or group; a
        // trailing header is dropped.
        return suggestions.filterIndexed { i, model ->
            // Keep only sections that have terms following without any other section header between them.
            model !is SectionModel || suggestions.subList(i + 1, suggestions.size).firstOrNull { it is SectionModel || it is TermAutoCompleteItem || it is LanviToSuggestionGroup } is TermAutoCompleteItem || suggestions.subList(i + 1, suggestions.size).firstOrNull { it is SectionModel || it is TermAutoCompleteItem || it is LanviToSuggestionGroup } is LanviToSuggestionGroup


        }
    }


    /**
     * @param response The [GlobalSearchAutoCompleteResponse] instance from which to build a list of suggestions.
     * @return A list of [SuggestionItem]s to be displayed, where each group has an associated [SectionModel]
     *         and each corresponding list of [TermAutoCompleteItem]s, or null if the response has no
     *         suggestions or no entered text.
     */
    fun buildSuggestions(response: GlobalSearchAutoCompleteResponse): List<SuggestionItem>? {
        // Returns null when the response has no suggestion groups or no entered text.
        val allSuggestions: MutableList<SuggestionItem> = ArrayList()
        val suggestionsByType = response.suggestions
        if (suggestionsByType == null) {
            return null
        }

        //no entered text->return null, which means no suggestions
        val enteredText = response.enteredText
        if (enteredText == null) {
            return null
        }
        //Adding only the entered text itself as a suggestion.
        else if (suggestionsByType.isEmpty() && enteredText.isNotEmpty()) {
            allSuggestions.add(TermAutoCompleteItem(enteredText, SuggestionType.NONE, enteredText))
            return allSuggestions
        }

        for (groups in suggestionsByType) {
            //do not add the name if there are no Terms for that group
            val values = groups.values
            // Groups without values add neither a header nor terms.
            if (values == null || values.isEmpty()) {
                continue
            }

            //add section model if not empty
            val name = groups.name
            if (name != null && name.isNotEmpty()) {
                allSuggestions.add(SectionModel(name))
            }

            //add TermAutoCompleteItems to list
            for (termAutocompleteModel in values) {
                val term = termAutocompleteModel.term
                val type = termAutocompleteModel.type
                // Terms without text are skipped; their group header may still be added and is
                // later removed by filterGroups if nothing follows.
                if (term != null) {
                    val termItem = TermAutoCompleteItem(term, SuggestionType.fromValue(type), enteredText)
                    allSuggestions.add(termItem)
                }
            }
        }

        // Collect Now Assist suggestions and remove them from the original list
        val termSuggestions = allSuggestions.filterIsInstance<TermAutoCompleteItem>()
        val lanviToSuggestions = termSuggestions.filter { it.type == SuggestionType.NOW_ASSIST_SUGGESTED_UTTERANCE }

        // Remove Now Assist suggestions from the original list
        val filteredItems = allSuggestions.filterNot { it is TermAutoCompleteItem && it.type == SuggestionType.NOW_ASSIST_SUGGESTED_UTTERANCE }.toMutableList()

        // Create LanviToSuggestionGroup and insert it
        val groupedItems = mutableListOf<SuggestionItem>()
        if (lanviToSuggestions.isNotEmpty()) {
            // The header uses the name of the first group holding a Now Assist term, falling back
            // to the localized string when that name is null.
            val headerTitle = suggestionsByType
                .firstOrNull { group -> group.values?.any { it.type == "NOW_ASSIST_SUGGESTED_UTTERANCE" } == true }
                ?.name ?: context.getString(R.string.search_ask_now_assist)

            val lanviToGroup = LanviToSuggestionGroup(suggestions = lanviToSuggestions, enteredText = response.enteredText ?: "", suggestionName = headerTitle)

            // The group is inserted first, so it always leads the list.
            groupedItems.add(lanviToGroup)
        }
        groupedItems.addAll(filteredItems)

        return filterGroups(groupedItems)
    }
}
