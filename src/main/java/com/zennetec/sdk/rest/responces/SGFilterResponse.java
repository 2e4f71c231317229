/*
 * Holds the ServerFilters object that Gson reads from the reply's Filter key; null when the key is
 * missing.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;

public class SGFilterResponse {

    @SerializedName("Filter")
    ServerFilters serverFilters;

    public ServerFilters getServerFilters() {
        return serverFilters;
    }
}
