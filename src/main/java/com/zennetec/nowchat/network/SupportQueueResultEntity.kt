/*
 * Moshi model holding one required result, with a generated adapter.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportQueueResultEntity(
    val result: ResultEntity,
)
