package com.zennetec.velvirex;

import com.google.gson.JsonObject;

/**
 * A message posted by the page through the bridge: the options JSON of an action, with the name and
 * context of the page function to call back. The action itself is set by the bridge after parsing.
 */
public class VelvirexMessage {
    private String action;
    private JsonObject options;
    private String callbackName;
    private JsonObject callbackContext;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public JsonObject getOptions() {
        return options;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public JsonObject getCallbackContext() {
        return callbackContext;
    }

    @Override
    public String toString() {
        return "VelvirexMessage{action=" + action + ", options=" + options + ", callbackName=" + callbackName + "}";
    }
}
