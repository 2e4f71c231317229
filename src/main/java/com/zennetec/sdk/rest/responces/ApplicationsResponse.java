/*
 * Wraps the application list that Gson reads from the reply's Applications key.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.ApplicationModel;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsResponse {

    @SerializedName("Applications")
    private List<ApplicationModel> applicationModels;

    /**
     * Returns a new mutable empty list when the key was absent, so callers never get null.
     */
    public List<ApplicationModel> getApplicationModels() {
        if (applicationModels != null) {
            return applicationModels;
        }
        return new ArrayList<>();
    }
}
