/*
 * Lists per-action results of an offline write-back synchronize call, from ExecutionResults.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class OfflineWriteBackActionsSynchronizeResponseV2(
    @SerializedName("ExecutionResults")
    val offlineWriteBackExecutionResults: List<OfflineWriteBackExecutionResultV2>
)
