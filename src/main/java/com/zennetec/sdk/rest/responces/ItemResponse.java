/*
 * Holds the refreshed item read from the RefreshedItem key, null when absent; @Keep stops code
 * shrinking from stripping the class.
 */
package com.zennetec.sdk.rest.responces;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;

@Keep
public class ItemResponse {

    @SerializedName("RefreshedItem")
    private RefreshedItem refreshedItem;

    public ItemResponse() {
    }

    public RefreshedItem getRefreshedItem() {
        return refreshedItem;
    }
}
