package com.zennetec.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Where AnalyticsReporter builds its usage events. createEvent starts an event of the given type for
 * an analytics application (its id is the stream the event is posted to); EventBuilder.send() hands
 * the finished event to the upload queue, which posts it when the app goes to the background.
 */
public class PageWithData {

    /** Payload key that carries the event type. */
    static final String EVENT_NAME = "event_name";

    private final AnalyticsQueueBase queue;

    @Inject
    public PageWithData(AnalyticsUploader queue) {
        this.queue = queue;
    }

    public EventBuilder createEvent(String applicationId, String type) {
        return new EventBuilder(applicationId, type);
    }

    /**
     * Collects the properties of one event. Each property is set once; a later value for the same
     * key replaces the earlier one.
     */
    public class EventBuilder {
        private final String applicationId;
        private final Map<String, String> properties = new HashMap<>();

        EventBuilder(String applicationId, String type) {
            this.applicationId = applicationId;
            properties.put(EVENT_NAME, type);
        }

        public EventBuilder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public void send() {
            queue.enqueue(new AnalyticsEvent(applicationId, new HashMap<>(properties)));
        }
    }
}
