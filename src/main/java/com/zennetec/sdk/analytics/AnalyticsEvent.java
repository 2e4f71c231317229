package com.zennetec.sdk.analytics;

import java.util.Map;

/**
 * One analytics event waiting in an {@link AnalyticsQueueBase}: its name and the values sent with it.
 */
public class AnalyticsEvent {

    public final String name;
    public final Map<String, String> payload;

    public AnalyticsEvent(String name, Map<String, String> payload) {
        this.name = name;
        this.payload = payload;
    }
}
