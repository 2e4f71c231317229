package com.zennetec.analytics.valk.layers;

import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An application session seen in an API request: its id, when it was seen, whether it is ignored and how it is
 * tracked. Kept with the layer's events in the upload payload.
 */
public final class SessionState implements JsonConvertible2 {

    private final String sessionId;
    private final long timestamp;
    private final boolean ignored;
    private final TrackingMode mode;

    public SessionState(String sessionId, long timestamp, boolean ignored, TrackingMode mode) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.ignored = ignored;
        this.mode = mode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public TrackingMode getMode() {
        return mode;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JsonUtils.decode(""), sessionId);
        json.put(JsonUtils.decode(""), timestamp);
        json.put(JsonUtils.decode(""), ignored);
        json.put(JsonUtils.decode(""), mode == null ? null : mode.ordinal());
        return json;
    }
}
