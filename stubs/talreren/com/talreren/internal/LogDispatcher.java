package com.talreren.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the barcode vendor SDK class LogDispatcher (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class LogDispatcher {
    public final List<LogHandler> handlers = new CopyOnWriteArrayList<>();

    /** The tag of the next line, per thread. */
    public final ThreadLocal<String> localTag = new ThreadLocal<>();

    public void log(int level, String message) {
        String tag = localTag.get();
        for (LogHandler handler : handlers) {
            handler.log(level, tag, message);
        }
    }
}
