/*
 * Holds a message id, optional card index, feedback value and optional extra data for Moshi JSON.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackVariables(
    val messageId: String,
    val cardIndex: String?,
    val value: FeedbackType,
    val additionalData: String?
)
