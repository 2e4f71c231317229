/*
 * Snapshot of a visible rectangle with its session-relative time, serialized as the rectangle's
 * own JSON with the time added as one more field.
 */
package com.zennetec.analytics.internal.layers.detection.display_config;

import android.graphics.Rect;

import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's visible area from a time in the session (time from the session's start).
 */
public final class ViewportRect implements JsonConvertible2 {

    private final Rect bounds;
    private final long timestamp;

    public ViewportRect(Rect bounds, long timestamp) {
        this.bounds = bounds;
        this.timestamp = timestamp;
    }

    public Rect getBounds() {
        return bounds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Building on the rectangle's JSON object keeps the timestamp beside the bounds fields in
        // one flat object instead of nesting the bounds.
        JSONObject json = JsonUtils.rectToJson(bounds);
        json.put(JsonUtils.decode(""), timestamp);
        return json;
    }
}
