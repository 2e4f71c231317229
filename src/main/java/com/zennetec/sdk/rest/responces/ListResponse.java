/*
 * Wraps the parameter list that Gson reads from the reply's List key; null when the key is absent.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.params.ParamList;

public class ListResponse {

    @SerializedName("List")
    private ParamList list;

    public ParamList getList() {
        return list;
    }
}
