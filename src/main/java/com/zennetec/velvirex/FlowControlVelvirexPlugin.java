/*
 * Handles "endFlow", also allowed before login, by passing the options' "bundle" and "success" to
 * the callback; handleMessage uses the externally set gson and callback fields without null
 * checks.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * Lets the page end the flow it was opened for, handing back a result bundle and whether it
 * succeeded.
 */
public class FlowControlVelvirexPlugin extends VelvirexPlugin {

    private static final String END_FLOW = "endFlow";

    public interface FlowControlVelvirexCallback {
        void handleFlowEnded(String bundle, boolean success);
    }

    Gson gson;
    FlowControlVelvirexCallback flowControlVelvirexCallback;

    @Inject
    public FlowControlVelvirexPlugin() {
    }

    @Override
    protected String[] getActions() {
        return new String[] {END_FLOW};
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[] {END_FLOW};
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.flowControl";
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        if (!END_FLOW.equals(action)) {
            return false;
        }
        JsonObject options = message.getOptions();
        // Missing options or entries give Java null, but an explicit "bundle": null is a JsonNull
        // and reaches the callback as the text null after toJson.
        JsonElement bundle = options == null ? null : options.get("bundle");
        JsonElement success = options == null ? null : options.get("success");
        // Success counts only for a JSON primitive: true or "true" give true, while 1, "yes", a
        // missing or a non-primitive entry give false.
        flowControlVelvirexCallback.handleFlowEnded(bundle == null ? null : gson.toJson(bundle),
                success != null && success.isJsonPrimitive() && success.getAsBoolean());
        return true;
    }
}
