/*
 * Holds the list of write-back execution results read from the ExecutionResults key; unlike some
 * sibling responses, the getter returns null, not an empty list, when the key is missing.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult;

import java.util.List;

public class OfflineWriteBackActionsSynchronizeResponse {

    @SerializedName("ExecutionResults")
    private List<OfflineWriteBackExecutionResult> offlineWriteBackExecutionResults;

    public OfflineWriteBackActionsSynchronizeResponse() {
    }

    public List<OfflineWriteBackExecutionResult> getOfflineWriteBackExecutionResults() {
        return offlineWriteBackExecutionResults;
    }
}
