/*
 * Holds one tracked event and serializes it to a JSON object for upload. Name and properties are
 * fixed at construction; time, channel, source, session ids and flags are filled in through
 * setters before toJson is called. Name, timestamp and flags are written on every call, the rest
 * only when present.
 */
package com.zennetec.analytics.valk.layers;

import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * An event tracked through the API as the tracking layer stores it: name, parameters, time, source, channel,
 * flags and the ids of the application session and of the API session it belongs to.
 */
public final class TrackingEvent implements JsonConvertible2 {

    private final String name;
    private final Map<String, Object> properties;
    /**
     * Stays 0 until setTimestamp is called.
     */
    private long timestamp;
    /**
     * Boxed so that null means no channel key is written, whereas flags is always written, as 0
     * when unset.
     */
    private Integer channelNumber;
    private String source;
    private String appSessionId;
    private String sessionId;
    private int flags;

    public TrackingEvent(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setChannelNumber(Integer channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAppSessionId(String appSessionId) {
        this.appSessionId = appSessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JsonUtils.decode(""), name);
        json.put(JsonUtils.decode(""), timestamp);
        // A null or empty map writes no key; otherwise the entries are copied into a new
        // JSONObject.
        if (properties != null && !properties.isEmpty()) {
            json.put(JsonUtils.decode(""), new JSONObject(properties));
        }
        if (channelNumber != null) {
            json.put(JsonUtils.decode(""), channelNumber);
        }
        if (source != null) {
            json.put(JsonUtils.decode(""), source);
        }
        // No explicit check, but org.json drops the key when put is given null, so a null id
        // leaves no key.
        json.put(JsonUtils.decode(""), appSessionId);
        if (sessionId != null) {
            json.put(JsonUtils.decode(""), sessionId);
        }
        json.put(JsonUtils.decode(""), flags);
        return json;
    }
}
