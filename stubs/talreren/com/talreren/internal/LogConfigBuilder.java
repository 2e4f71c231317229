package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class LogConfigBuilder (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class LogConfigBuilder {
    public int level;
    public String tag;
    public LogFormatter formatter;
}
