/*
 * A ControlType subtype carrying one template file name, with a generated Moshi adapter.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemMessage(val templateFileName: String) : ControlType()
