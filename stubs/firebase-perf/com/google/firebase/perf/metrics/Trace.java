// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf), written from this
// project's callers: a named timer with string attributes that measures start..stop locally.
package com.google.firebase.perf.metrics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    /** Attribute limits of the real service: at most 5 attributes, keys up to 40 characters. */
    private static final int MAX_ATTRIBUTES = 5;
    private static final int MAX_ATTRIBUTE_KEY_LENGTH = 40;
    private static final int MAX_ATTRIBUTE_VALUE_LENGTH = 100;

    private final String name;
    private final boolean enabled;
    private final Map<String, String> attributes = new HashMap<>();
    private long startNanos = -1L;
    private long stopNanos = -1L;

    public Trace(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    /** Starts the timer; a second start is ignored, as is a start after stop. */
    public void start() {
        if (!enabled || startNanos >= 0) {
            return;
        }
        startNanos = System.nanoTime();
    }

    /** Stops the timer; ignored unless the trace is running. */
    public void stop() {
        if (startNanos < 0 || stopNanos >= 0) {
            return;
        }
        stopNanos = System.nanoTime();
    }

    /** Adds or replaces an attribute; invalid or excess attributes are dropped. */
    public void putAttribute(String attribute, String value) {
        if (attribute == null || value == null) {
            return;
        }
        String key = attribute.trim();
        if (key.isEmpty() || key.length() > MAX_ATTRIBUTE_KEY_LENGTH
                || value.length() > MAX_ATTRIBUTE_VALUE_LENGTH) {
            return;
        }
        if (!attributes.containsKey(key) && attributes.size() >= MAX_ATTRIBUTES) {
            return;
        }
        attributes.put(key, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    /** Elapsed milliseconds between start and stop (or until now while running), -1 if never started. */
    public long getDurationMillis() {
        if (startNanos < 0) {
            return -1L;
        }
        long end = stopNanos >= 0 ? stopNanos : System.nanoTime();
        return (end - startNanos) / 1_000_000L;
    }
}
