/*
 * Routes web bridge messages with the actions "goto" and "goBack" to an injected callback.
 * handleMessage compares the action string and dispatches: goBack calls the callback directly,
 * while goto reads "uri" and "newWindow" from the message options through lenient getters that log
 * and swallow conversion errors. The callback's goTo runs only when a uri string was found. Only
 * "goBack" is also offered as a pre-login action; "goto" appears only in the full action list.
 */
package com.zennetec.velvirex;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import logging.Logger;

public class NavigationVelvirexPlugin extends VelvirexPlugin {

    private static final String GO_BACK = "goBack";
    private static final String GOTO = "goto";
    private static final String NEW_WINDOW_KEY = "newWindow";
    private static final String URI_KEY = "uri";

    public interface NavigationVelvirexCallback {
        void goBack();

        void goTo(String uri, Boolean newWindow);
    }

    private NavigationVelvirexCallback callback;

    @Inject
    public NavigationVelvirexPlugin(NavigationVelvirexCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns false both when the key is absent and when conversion throws, so a missing or
     * malformed newWindow value means the same window.
     */
    private Boolean getBoolean(JsonObject options, String key) {
        if(options.has(key)) try {
            return options.get(key).getAsBoolean();
        } catch (Exception e) {
            Logger.logException(e);
        }

        return false;
    }

    /**
     * Null stands for either a missing key or a value that cannot be read as a string, such as a
     * nested object, whose exception is logged first.
     */
    private String getString(JsonObject options, String key) {
        String result = null;

        if (options.has(key)) try {
            result = options.get(key).getAsString();
        } catch(Exception e) {
            Logger.logException(e);
        }

        return result;
    }

    private boolean handleGoBack() {
        callback.goBack();
        return true;
    }

    /**
     * Always reports the message as handled; with null options nothing happens and nothing is
     * logged, while present options without a usable uri only log a warning.
     */
    private boolean handleGoto(VelvirexMessage message) {
        if (message.getOptions() != null) {
            JsonObject options = message.getOptions();
            String uri = getString(options, URI_KEY);
            Boolean newWindow = getBoolean(options, NEW_WINDOW_KEY);

            if (uri != null) {
                callback.goTo(uri, newWindow);
            } else {
                Logger.logWarning("Null uri string in handleGoto()");
            }
        }
        return true;
    }

    @Override
    protected String[] getActions() {
        return new String[] {
                GOTO,
                GO_BACK,
        };
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.navigation";
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[] {
                GO_BACK
        };
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge velvirexBridge) {
        if (action.equals(GOTO)) {
            return handleGoto(message);
        }

        if (action.equals(GO_BACK)) {
            return handleGoBack();
        }

        // Any other action yields false without touching the callback.
        return false;
    }

}
