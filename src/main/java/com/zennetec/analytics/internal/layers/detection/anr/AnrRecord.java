/*
 * Holds one ANR's timestamp and duration and writes both as long values into a JSON object. Only
 * the duration has a setter, so it can be filled in after construction.
 */
package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.JsonConvertible2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ANR record with its timestamp and duration, convertible to JSON.
 */
public final class AnrRecord implements JsonConvertible2 {

	private long duration;

	private long timestamp;

	public AnrRecord(long timestamp, long duration) {
		this.timestamp = timestamp;
		this.duration = duration;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Each call builds a new JSONObject, and put may throw JSONException, which is passed to the
	 * caller.
	 */
	@Override public JSONObject toJson() throws JSONException {
		final var json = new JSONObject();
		json.put(CollectionUtils.decodeXor(""), timestamp);
		json.put(CollectionUtils.decodeXor(""), duration);
		return json;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}
}
