/*
 * Carries a tracking call made on the main thread, so trackEventInternal can post it and dispatch
 * it later as an ApiCheckBroadcast.
 */
package com.zennetec.analytics.valk;

import com.zennetec.analytics.internal.utils.SafeTask;
import com.zennetec.analytics.valk.layers.api.broadcasts.ApiCheckBroadcast;

import java.util.Map;

final class TrackEventTask extends SafeTask {

    final String eventName;

    final Map eventData;

    final String source;

    TrackEventTask(String eventName, Map eventData, String source) {
        this.eventName = eventName;
        this.eventData = eventData;
        this.source = source;
    }

    @Override
    public void execute() {
        AnalyticsSdk.dispatcher.dispatchNow(new ApiCheckBroadcast(eventName, eventData, source));
    }
}
