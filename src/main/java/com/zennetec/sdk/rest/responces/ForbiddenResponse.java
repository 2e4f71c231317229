package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.actions.AlertModel;

/**
 * Body of a forbidden reply, with the error under the "error" key read as an alert model.
 */
public class ForbiddenResponse {

    /**
     * The status of the response.
     */
    @SerializedName("status")
    private String status;

    /**
     * The error describing why the request was forbidden.
     */
    @SerializedName("error")
    private AlertModel alert;

    public AlertModel getAlert() {
        return alert;
    }

    public String getStatus() {
        return status;
    }
}
