/*
 * Maps a search response's term and its suggestion entries, and gives an empty list when the
 * entries field is absent.
 */
package com.zennetec.sdk.rest.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchSuggestionResultModel {

    @SerializedName("searchTerm")
    private String query;
    @SerializedName("entries")
    private List<GlobalSearchSuggestionModel> globalSearchSuggestionModelList;

    public String getQuery() {
        return query;
    }

    public List<GlobalSearchSuggestionModel> getGlobalSearchSuggestionModelList() {
        if (globalSearchSuggestionModelList != null) {
            return globalSearchSuggestionModelList;
        }
        // A new list is returned on each call, so anything added to it is not kept on this model.
        return new ArrayList<>();
    }

}
