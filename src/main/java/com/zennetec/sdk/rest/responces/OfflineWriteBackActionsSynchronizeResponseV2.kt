package com.zennetec.sdk.rest.responces

import ca.c

/**
 * Results of one offline write-back synchronization, read from the ExecutionResults key.
 */
data class OfflineWriteBackActionsSynchronizeResponseV2(
    @c("ExecutionResults")
    val offlineWriteBackExecutionResults: List<OfflineWriteBackExecutionResultV2>
)
