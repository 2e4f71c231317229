package com.talreren.internal;

import android.util.Log;

/**
 * Stand-in for the barcode vendor SDK class TerminalLogHandler (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Writes to the platform log.
 */
public final class TerminalLogHandler implements LogHandler {
    private final LogConfig config;

    public TerminalLogHandler(LogConfig config) {
        this.config = config;
    }

    @Override
    public void log(int level, String tag, String message) {
        if (level >= config.level) {
            Log.println(level, config.tag, config.formatter.format(level, tag, tag + ": " + message));
        }
    }
}
