/*
 * Holds an input control's optional list of top-button configs, parsed by a Moshi adapter.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.network.TopButtonConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InputControlUiMetadata(
    val options: List<TopButtonConfig>?
)
