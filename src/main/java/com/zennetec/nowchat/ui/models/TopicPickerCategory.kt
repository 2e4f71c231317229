package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicPickerCategory(
    val label: String?,
    val topics: List<Option<String>>
) {
    /**
     * Returns true if this category has the same label and contains all the same topics as [other], in any order,
     * otherwise false.
     */
    fun equalsIgnoringSorting(other: TopicPickerCategory): Boolean {
        // Order-insensitive check; the size test plus both containsAll calls make [a, a, b] versus
        // [a, b, b] still match, since duplicates are not counted.
        return this == other ||
            (label == other.label &&
                topics.size == other.topics.size &&
                topics.containsAll(other.topics) &&
                other.topics.containsAll(topics))
    }
}

/**
 * True when some category of this collection has the same label and topics as [category], in any
 * order (see [TopicPickerCategory.equalsIgnoringSorting]).
 */
fun Collection<TopicPickerCategory>.containsIgnoringSorting(category: TopicPickerCategory): Boolean =
    any { it.equalsIgnoringSorting(category) }
