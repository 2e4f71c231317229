package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * The write-back actions queued offline, sent together in queue order when the device syncs.
 */
data class PostOfflineWriteBackActionsBody(
    @SerializedName("Requests") val requests: List<PostWriteBackActionBody>
)
