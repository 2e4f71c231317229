/*
 * Moshi-serializable name and type pair that is a ControlType.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Model(val name: String, val type: String) : ControlType()
