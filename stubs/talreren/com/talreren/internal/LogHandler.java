package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class LogHandler (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. One destination of the SDK log.
 */
public interface LogHandler {
    void log(int level, String tag, String message);
}
