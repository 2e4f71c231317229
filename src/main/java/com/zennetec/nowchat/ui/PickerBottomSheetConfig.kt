/*
 * Carries the settings for one picker bottom sheet, tied to a message and conversation, read and
 * written as JSON through Moshi.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.ui.models.Option
import com.squareup.moshi.JsonClass

/**
 * Missing JSON fields take the defaults below: page size ten, mandatory, no pre-filled options.
 */
@JsonClass(generateAdapter = true)
data class PickerBottomSheetConfig(
    val messageId: String,
    val conversationId: String,
    val title: String,
    val initialOptions: List<Option<*>>,
    val isMultiSelect: Boolean,
    val totalOptionCount: Int = 0,
    val pageSize: Int = 10,
    val isMandatory: Boolean = true,
    val preFilledOptions: List<Option<*>> = emptyList()
)
