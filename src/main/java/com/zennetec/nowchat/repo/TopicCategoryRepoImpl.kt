/*
 * Holds the current topic categories and a flattened, sorted topic list as LiveData, exposing only
 * read-only views. updateTopicCategories publishes the categories and then rebuilds the topic list
 * from them, so observers of both see matching data.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

import java.util.Locale

internal class TopicCategoryRepoImpl : TopicCategoryRepo {
  private val _topicCategoryLiveData = MutableLiveData<List<InlineViewModel>>()
  override val topicCategoryLiveData: LiveData<List<InlineViewModel>> = _topicCategoryLiveData

  private val _topicsListLiveData = MutableLiveData<List<Topic>>()
  override val topicListLiveData: LiveData<List<Topic>> = _topicsListLiveData

  override fun updateTopicCategories(topics: List<InlineViewModel>?) {
    _topicCategoryLiveData.value = topics
    updateTopicList(topics)
  }

  override fun updateTopicList(categories: List<InlineViewModel>?) {
    val list = mutableListOf<Topic>()
    categories?.forEach {
      // Only AllTopicsButtonViewModel items contribute. Each topic in each of their groups becomes
      // a Topic with displayValue in two fields, and duplicates are kept.
      when (it) {
        is AllTopicsButtonViewModel -> it.topics.forEach {
          it.topics.forEach { topic ->
            list.add(Topic("", topic.displayValue, topic.displayValue, ""))
          }
        }
      }
    }
    // The sort ignores case under the default locale, and a null title sorts first. A null or
    // empty category list publishes an empty list.
    if (list.size > 1) {
      list.sortBy {
        it.title?.lowercase(Locale.getDefault())
      }
    }
    _topicsListLiveData.value = list
  }
}
