package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import com.google.gson.annotations.SerializedName

/** Answer to a poll call. */
data class PollingResultEntity(
    @SerializedName("result") val pollingResponseEntity: PollingResponseEntity,
)

/** message and logId are set once status is Success; retryAfter is in seconds. */
data class PollingResponseEntity(
    @SerializedName("status") val status: PollingStatusEntity,
    @SerializedName("message") val message: String? = null,
    @SerializedName("logId") val logId: String? = null,
    @SerializedName("retryAfter") val retryAfter: Long = 0,
)
