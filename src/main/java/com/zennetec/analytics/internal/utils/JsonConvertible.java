/*
 * Turns an instance of T into a JSONObject, possibly throwing JSONException.
 */
package com.zennetec.analytics.internal.utils;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible<T> {
    JSONObject toJson(T instance) throws JSONException;
}
