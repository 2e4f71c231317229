package com.zennetec.nowchat.ui.models

/**
 * Section model class.
 *
 * @property title section title
 * @property description section description
 * @property enableShowMore To decide if show more required or not required for section.
 * @property conversationList conversation list
 */
internal data class Section(
    val title: String,
    val description: String,
    val enableShowMore: Boolean,
    val conversationList: List<Conversation>,
)
