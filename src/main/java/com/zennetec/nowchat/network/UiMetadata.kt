/*
 * Holds the list of input controls, which the JSON must always provide.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UiMetadata(
        val inputControls: List<InputControl>,
)
