/*
 * Handles only the "log" action, listed in both the normal and the pre-login action sets, and
 * passes its text to Logger.debug.
 */
package com.zennetec.velvirex;

import com.google.gson.JsonElement;

import javax.inject.Inject;

import logging.Logger;

/**
 * Writes the page's log messages to the app's log, also before login.
 */
public class DebugVelvirexPlugin extends VelvirexPlugin {

    private static final String LOG = "log";

    @Inject
    public DebugVelvirexPlugin() {
    }

    @Override
    protected String[] getActions() {
        return new String[] {LOG};
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[] {LOG};
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.debug";
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        if (!LOG.equals(action) || message.getOptions() == null) {
            return false;
        }
        JsonElement text = message.getOptions().get("message");
        // Without a "message" entry, or when it is JSON null, the whole options object is logged
        // in its string form.
        Logger.debug(text == null || text.isJsonNull() ? String.valueOf(message.getOptions()) : text.getAsString());
        // Returns false even after logging, the same as for an ignored action.
        return false;
    }
}
