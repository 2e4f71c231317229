/*
 * Maps the server's result for one offline write-back action: its id, any alerts, the
 * temporary-to-real record id mappings and the attachment responses.
 */
package com.zennetec.sdk.rest.models.actions;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.responces.AlertResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OfflineWriteBackExecutionResult {
    @SerializedName("ActionId")
    private String actionId;
    @SerializedName("Alert")
    private List<AlertModel> alerts;
    @SerializedName("RecordIds")
    private List<TempRecordMapping> tempRecordMappings;
    @SerializedName("Attachments")
    private Map<String, AlertResponse.AttachmentResponse> attachments;

    public String getActionId() {
        return actionId;
    }
    
    /**
     * May return null when the response has no Alert field, unlike getTempRecordMappings.
     */
    public List<AlertModel> getAlerts() {
        return alerts;
    }

    public Map<String, AlertResponse.AttachmentResponse> getAttachments() {
        return attachments;
    }

    public List<TempRecordMapping> getTempRecordMappings() {
        // Collections.emptyList is immutable, so callers must not add to the returned list when
        // RecordIds was absent.
        return tempRecordMappings != null ? tempRecordMappings : Collections.emptyList();
    }
    /**
     * Replaces the whole alert list; passing null brings back the absent state.
     */
    public void setAlertModel(List<AlertModel> alertModel) {
        this.alerts = alertModel;
    }
}
