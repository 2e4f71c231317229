package com.zennetec.sdk.analytics;

/**
 * A queue that takes analytics events to be uploaded later.
 */
public abstract class AnalyticsQueueBase {

    public abstract void enqueue(AnalyticsEvent event);
}
