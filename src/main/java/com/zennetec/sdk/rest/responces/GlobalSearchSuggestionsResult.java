/*
 * Wraps a single search-suggestion result that Gson reads from the reply's result key; the getter
 * returns null if that key was missing.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.GlobalSearchSuggestionResultModel;

public class GlobalSearchSuggestionsResult {

    @SerializedName("result")
    private GlobalSearchSuggestionResultModel globalSearchSuggestionResultModel;

    public GlobalSearchSuggestionResultModel getGlobalSearchSuggestionResultModel() {
        return globalSearchSuggestionResultModel;
    }
}
