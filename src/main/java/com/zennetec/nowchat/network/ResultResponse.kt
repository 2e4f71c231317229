/*
 * Wraps a single value of any type under a "result" key.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse<T>(
  val result: T
)
