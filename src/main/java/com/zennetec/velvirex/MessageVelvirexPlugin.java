/*
 * Handles the "showMessage" action, allowed before login too, by turning the options' "style" and
 * "message" entries into a style constant and a string for the injected callback. Missing options
 * make the plugin decline the message by returning false; otherwise it returns true once the
 * callback has run.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

/**
 * Shows a short message from the page in the app's own style (success, warning, error or info).
 */
public class MessageVelvirexPlugin extends VelvirexPlugin {

    private static final String SHOW_MESSAGE = "showMessage";

    /**
     * Gson maps the lower-case names in the page's options onto these constants through
     * SerializedName, so "warning" becomes WARNING_MESSAGE_STYLE.
     */
    public enum VelvirexMessageStyle {
        @SerializedName("success") SUCCESS_MESSAGE_STYLE,
        @SerializedName("warning") WARNING_MESSAGE_STYLE,
        @SerializedName("error") ERROR_MESSAGE_STYLE,
        @SerializedName("info") INFO_MESSAGE_STYLE
    }

    public interface MessageVelvirexCallback {
        void onShowMessage(VelvirexMessageStyle messageStyle, String message);
    }

    private final Gson gson;
    private final MessageVelvirexCallback callback;

    @Inject
    public MessageVelvirexPlugin(Gson gson, MessageVelvirexCallback callback) {
        this.gson = gson;
        this.callback = callback;
    }

    @Override
    protected String[] getActions() {
        return new String[] {SHOW_MESSAGE};
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[] {SHOW_MESSAGE};
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.message";
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        if (!SHOW_MESSAGE.equals(action) || message.getOptions() == null) {
            return false;
        }
        // An unknown style gives null, which the callback skips.
        JsonElement style = message.getOptions().get("style");
        JsonElement text = message.getOptions().get("message");
        // A missing or JSON null message becomes the empty string, so the callback receives an
        // empty string rather than null text.
        callback.onShowMessage(style == null ? null : gson.fromJson(style, VelvirexMessageStyle.class),
                text == null || text.isJsonNull() ? "" : text.getAsString());
        return true;
    }
}
