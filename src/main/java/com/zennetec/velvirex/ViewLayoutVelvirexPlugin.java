/*
 * Turns web bridge messages about screen chrome (title, back button, spinner and button bars) into
 * calls on an injected callback. handleMessage switches on the action string. The two button
 * actions deserialize the "buttons" options array with the injected Gson into VelvirexButton
 * lists. The spinner action reads an optional mask flag and colour, and getTitle replies through
 * the bridge's callback script. Both action arrays hold the same eight names, and handleMessage
 * returns true for any action, including unrecognised ones.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

public class ViewLayoutVelvirexPlugin extends VelvirexPlugin {

    private static final String GET_TITLE = "getTitle";
    private static final String HIDE_BACK_BUTTON = "hideBackButton";
    private static final String HIDE_SPINNER = "hideSpinner";
    private static final String SET_BOTTOM_BUTTONS = "setBottomButtons";
    private static final String SET_NAVIGATION_BAR_BUTTONS = "setNavigationBarButtons";
    private static final String SET_TITLE = "setTitle";
    private static final String SHOW_BACK_BUTTON = "showBackButton";
    private static final String SHOW_SPINNER = "showSpinner";

    public interface ViewLayoutVelvirexCallback {

        void velvirexHideBackButton();

        void velvirexShowBackButton();

        String getTitle();

        void hideSpinner();

        void onSetBottomButtons(Long bridgeCallId, List<VelvirexButton> buttons);

        void onSetNavigationButtons(List<VelvirexButton> buttons);

        void onSetTitle(String title);

        void showSpinner(boolean mask, String maskColor);
    }

    Gson gson;
    ViewLayoutVelvirexCallback callback;

    @Inject
    public ViewLayoutVelvirexPlugin(Gson gson, ViewLayoutVelvirexCallback callback) {
        this.gson = gson;
        this.callback = callback;
    }

    /**
     * Reads a numeric callId; null options, a missing key or an unparsable value all leave null.
     * For example, {"callId":7} gives 7L, while {"callId":"abc"} throws NumberFormatException,
     * which is swallowed, giving null.
     */
    private Long extractCallId(JsonObject options) {
        Long callId = null;
        if (options != null && options.has("callId")) {
            try {
                callId = options.get("callId").getAsLong();
            } catch(ClassCastException e) {} catch(NumberFormatException e) {} catch(IllegalStateException e) {}
        }
        return callId;
    }

    @Override
    protected String[] getActions() {
        return new String[] {
                SET_NAVIGATION_BAR_BUTTONS,
                SET_BOTTOM_BUTTONS,
                SET_TITLE,
                SHOW_SPINNER,
                HIDE_SPINNER,
                SHOW_BACK_BUTTON,
                HIDE_BACK_BUTTON,
                GET_TITLE
        };
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.viewLayout";
    }

    /**
     * Matches getActions exactly, so none of the layout actions waits for login.
     */
    @Override
    protected String[] getPreLoginActions() {
        return new String[] {
                SET_NAVIGATION_BAR_BUTTONS,
                SET_BOTTOM_BUTTONS,
                SET_TITLE,
                SHOW_SPINNER,
                HIDE_SPINNER,
                SHOW_BACK_BUTTON,
                HIDE_BACK_BUTTON,
                GET_TITLE
        };
    }

    @Override
    public boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge velvirexBridge) {
        switch (action) {
            case SET_NAVIGATION_BAR_BUTTONS:
            // Both button actions share the parsing. Only the callback differs, and only bottom
            // buttons get a call id, which is taken from the callback context rather than the
            // options.
            case SET_BOTTOM_BUTTONS: {
                if (message.getOptions() != null) {
                    // A missing "buttons" key yields null here and the message is dropped
                    // silently.
                    JsonArray buttons = message.getOptions().getAsJsonArray("buttons");
                    if (buttons != null) {
                        List<VelvirexButton> navBarButtons = gson.fromJson(buttons, new TypeToken<List<VelvirexButton>>(){}.getType());
                        // Gson gives null for a JSON null. An empty array becomes an empty list,
                        // which is still passed on.
                        if (navBarButtons != null) {
                            if (action.equals(SET_NAVIGATION_BAR_BUTTONS)) {
                                callback.onSetNavigationButtons(navBarButtons);
                            } else {
                                callback.onSetBottomButtons(extractCallId(message.getCallbackContext()), navBarButtons);
                            }
                        }
                    }
                }
                break;
            }
            case SET_TITLE: {

                if (message.getOptions() != null) {
                    JsonElement jsonElement = message.getOptions().get("title");
                    if (jsonElement != null) {
                        // getAsString also accepts numbers and booleans, for example 5 becomes
                        // "5".
                        callback.onSetTitle(jsonElement.getAsString());
                    }
                }
                break;
            }
            case SHOW_SPINNER: {
                // mask stays false unless options hold a real JSON boolean; a string such as
                // "true" is ignored.
                boolean mask = false;
                if (message.getOptions() != null) {
                    JsonPrimitive maskJson = message.getOptions().getAsJsonPrimitive("mask");
                    if (maskJson != null && maskJson.isBoolean()) {
                        mask = maskJson.getAsBoolean();
                    }
                }
                String maskColor = null;
                // mask can only be true if options were non-null, so this second read of the
                // options cannot hit a null. maskColor stays null unless mask is set and a string
                // colour is present.
                if (mask) {
                    JsonPrimitive maskColorJson = message.getOptions().getAsJsonPrimitive("maskColor");
                    if (maskColorJson != null && maskColorJson.isString()) {
                        maskColor = maskColorJson.getAsString();
                    }
                }
                callback.showSpinner(mask, maskColor);
                break;
            }
            case HIDE_SPINNER: {
                callback.hideSpinner();
                break;
            }
            case SHOW_BACK_BUTTON: {
                callback.velvirexShowBackButton();
                break;
            }
            case HIDE_BACK_BUTTON: {
                callback.velvirexHideBackButton();
                break;
            }
            case GET_TITLE: {
                // The callback's title is returned as the reply to this same message.
                velvirexBridge.executeCallbackScript(message, callback.getTitle());
                break;
            }
        }
        return true;
    }
}
