package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class LogManager (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class LogManager {
    public static final LogDispatcher dispatcher = new LogDispatcher();

    private LogManager() {
    }
}
