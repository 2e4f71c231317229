/*
 * Contract for types that serialize themselves into an org.json JSONObject.
 */
package com.zennetec.analytics.internal.utils;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible2 {

    JSONObject toJson() throws JSONException;



}
