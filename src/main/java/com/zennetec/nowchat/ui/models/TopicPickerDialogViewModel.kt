package com.zennetec.nowchat.ui.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.ui.topicpicker.TopicPickerListAdapter.PickerItem
import java.util.Locale
import javax.inject.Inject

/**
 * State of the topic pickers: which categories are selected as a filter, what the user searches
 * for, and the resulting rows. It is scoped to the activity, so the category picker and the topic
 * picker share one selection; the pickers clear it when they close.
 *
 * Search matches topic names case-insensitively anywhere in the name ("pass" finds "Reset
 * password"). With categories selected only their topics are listed; with none selected every
 * category is.
 */
class TopicPickerDialogViewModel @Inject constructor(
    private val topicCategoryRepo: TopicCategoryRepo,
) : ViewModel() {

    private var searchTerm: String = ""

    private val _selectedCategoriesLiveData = MutableLiveData<List<TopicPickerCategory>>(emptyList())
    private val _filteredCategoriesLiveData = MutableLiveData<List<TopicPickerCategory>>(emptyList())
    private val _filteredSearchCategoryTopicsLiveData = MutableLiveData<List<PickerItem>>(emptyList())

    /** Categories chosen as a filter; empty means no filter. */
    val selectedCategoriesLiveData: LiveData<List<TopicPickerCategory>> = _selectedCategoriesLiveData

    /** Categories that have at least one topic matching the search (all of them with no search). */
    val filteredCategoriesLiveData: LiveData<List<TopicPickerCategory>> = _filteredCategoriesLiveData

    /** Rows of the topic list: each category's header followed by its matching topics. */
    val filteredSearchCategoryTopicsLiveData: LiveData<List<PickerItem>> = _filteredSearchCategoryTopicsLiveData

    /** Every category of the current greeting, as last extracted by the repository. */
    val topicPickerCategories: List<TopicPickerCategory>
        get() = topicCategoryRepo.topicsCategoryLiveData.value.orEmpty()

    fun updateSelectedCategories(categories: List<TopicPickerCategory>) {
        _selectedCategoriesLiveData.value = categories
        updateResults()
    }

    fun clearSelectedCategories() = updateSelectedCategories(emptyList())

    fun topicSearch(term: String) {
        searchTerm = term.trim()
        updateResults()
    }

    /** Forgets both the search and the category filter. */
    fun clearTopicAndCategorySearch() {
        searchTerm = ""
        clearSelectedCategories()
    }

    /** Recomputes the filtered categories and the rows from the current categories and filters. */
    fun updateResults() {
        val categories = topicPickerCategories
        val matching = categories.mapNotNull { category ->
            val topics = category.topics.filter { it.matches(searchTerm) }
            if (topics.isEmpty() && searchTerm.isNotEmpty()) null else category to topics
        }
        _filteredCategoriesLiveData.value = matching.map { it.first }

        val selected = _selectedCategoriesLiveData.value.orEmpty()
        val shown = if (selected.isEmpty()) matching else matching.filter { selected.containsIgnoringSorting(it.first) }
        // "See all" on a header narrows the list to that category, so it is offered only while
        // more than one category is listed.
        val showSeeAll = shown.size > 1
        _filteredSearchCategoryTopicsLiveData.value = shown.flatMap { (category, topics) ->
            val label = category.label
            val header = if (label.isNullOrBlank()) emptyList() else listOf(PickerItem.CategoryItem(label, category, showSeeAll))
            header + topics.map { PickerItem.TopicItem(it.displayValue, it, indentedTopic = header.isNotEmpty()) }
        }
    }

    private fun Option<String>.matches(term: String): Boolean =
        term.isEmpty() || displayValue.lowercase(Locale.getDefault()).contains(term.lowercase(Locale.getDefault()))
}
