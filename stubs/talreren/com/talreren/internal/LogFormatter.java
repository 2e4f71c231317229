package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class LogFormatter (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class LogFormatter {
    public String format(int level, String tag, String message) {
        return "[" + Thread.currentThread().getName() + "] " + message;
    }
}
