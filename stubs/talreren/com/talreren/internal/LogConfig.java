package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class LogConfig (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class LogConfig {
    public final int level;
    public final String tag;
    public final LogFormatter formatter;

    public LogConfig(LogConfigBuilder builder) {
        this.level = builder.level;
        this.tag = builder.tag;
        this.formatter = builder.formatter == null ? new LogFormatter() : builder.formatter;
    }
}
