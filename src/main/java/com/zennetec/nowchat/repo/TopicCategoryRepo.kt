/*
 * Turns the TopicsViewModel entries among inline view models into two LiveData lists: their
 * categories as TopicPickerCategory, and every option flattened into a Topic, sorted by title.
 * extractTopicCategories publishes the categories first and then calls updateTopicList with the
 * same filtered list. Null input publishes two empty lists. LiveData values are set directly,
 * which Android requires on the main thread.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.models.TopicsViewModel
import javax.inject.Inject
import java.util.Locale

/**
 * Repository for handling topic-related data
 */
@NowChatScope
class TopicCategoryRepo @Inject constructor() {

	private val _topicsLiveData = MutableLiveData<List<Topic>>()
	val topicsLiveData: LiveData<List<Topic>> = _topicsLiveData

	private val _topicsCategoryLiveData = MutableLiveData<List<TopicPickerCategory>>()
	val topicsCategoryLiveData: LiveData<List<TopicPickerCategory>> = _topicsCategoryLiveData

	private fun updateTopicList(topicCategories: List<TopicsViewModel>?) {
		val topics = topicCategories
			?.flatMap { topicsViewModel -> topicsViewModel.categories }
			?.flatMap { topicPickerCategory ->
				topicPickerCategory.topics.map { option ->
					Topic("", option.displayValue, option.displayValue, "")
				}
			}
			?: emptyList()

		// Lowercasing makes the sort case-insensitive, so "beta", "Alpha" becomes "Alpha", "beta";
		// null titles sort first.
		val sortedTopics = topics.sortedBy { it.title?.lowercase(Locale.getDefault()) }
		_topicsLiveData.value = sortedTopics
	}

	/**
	 * Extracts and updates topic categories from a list of inline view models
	 */
	fun extractTopicCategories(inlineViewModels: List<InlineViewModel>?) {
		// View models of other types are ignored. Only a null list, not an empty one, gives null
		// here.
		val topicCategories = inlineViewModels?.filterIsInstance<TopicsViewModel>()

		_topicsCategoryLiveData.value = topicCategories
			?.flatMap { topic -> topic.categories }
			?.map { optionList ->
				TopicPickerCategory(optionList.label, optionList.topics)
			}
			?: emptyList()

		updateTopicList(topicCategories)
	}
}
