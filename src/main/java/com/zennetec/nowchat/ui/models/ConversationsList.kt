/*
 * Moshi-serializable data holder for a titled list of conversations, with a flag that says whether
 * more entries can be shown.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationsList(
    val enableShowMore: Boolean,
    val conversationBasicInfoList: List<ConversationInfo>,
    val title: String,
    val subTitle: String
)
