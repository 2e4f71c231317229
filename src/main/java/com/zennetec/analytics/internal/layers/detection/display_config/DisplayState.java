/*
 * Pairs a display description with the session-relative time it took effect, and writes both as
 * one JSON object for the session's records.
 */
package com.zennetec.analytics.internal.layers.detection.display_config;

import com.zennetec.analytics.internal.utils.DisplayInfo;
import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The display's orientation from a time in the session (time from the session's start).
 */
public final class DisplayState implements JsonConvertible2 {

    public final long timestamp;
    public final DisplayInfo orientation;

    public DisplayState(long timestamp, DisplayInfo orientation) {
        this.timestamp = timestamp;
        this.orientation = orientation;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DisplayInfo getDisplayInfo() {
        return orientation;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JsonUtils.decode(""), timestamp);
        // The display info is written by its ordinal, so reordering the DisplayInfo constants
        // changes what values recorded earlier mean to whoever reads them.
        json.put(JsonUtils.decode(""), orientation.ordinal());
        return json;
    }
}
