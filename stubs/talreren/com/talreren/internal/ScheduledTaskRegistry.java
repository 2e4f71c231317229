package com.talreren.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the barcode vendor SDK class ScheduledTaskRegistry (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class ScheduledTaskRegistry {
    public static ScheduledTaskRegistry instance;

    /** Pending drawing tasks, by layer id. */
    public final ConcurrentHashMap<Integer, ScheduledFuture<?>> futures = new ConcurrentHashMap<>();
}
