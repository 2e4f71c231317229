package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Request to initiate a new chat session.
 */
@JsonClass(generateAdapter = true)
data class StartSessionRequest(
    val deviceId: String,
    val vendorId: String? = "YOUR_VENDOR_ID",
    val deviceType: String = "android",
    val requestTime: Long,
    val direction: String = "inbound",
    val consumerId: String = "",
    val consumerAccountId: String = "",
    val contextData: Map<String, Any>,
)
