package com.zennetec.velvirex;

import com.google.gson.JsonObject;

/**
 * The answer to a page message: the page function to call, the context the page sent, and the
 * results, either wrapped under "results" (the default) or sent as the whole payload.
 */
class VelvirexCallback {
    private final String callbackName;
    private final JsonObject callbackContext;
    private final Object results;
    private final boolean wrapResults;

    VelvirexCallback(String callbackName, JsonObject callbackContext, Object results) {
        this(callbackName, callbackContext, results, true);
    }

    VelvirexCallback(String callbackName, JsonObject callbackContext, Object results, boolean wrapResults) {
        this.callbackName = callbackName;
        this.callbackContext = callbackContext;
        this.results = results;
        this.wrapResults = wrapResults;
    }

    String getCallbackName() {
        return callbackName;
    }

    JsonObject getCallbackContext() {
        return callbackContext;
    }

    Object getResults() {
        return results;
    }

    boolean wrapResults() {
        return wrapResults;
    }
}
