/*
 * One recorded piece of session data, exposing its duration, its user and a JSON form whose
 * building may throw JSONException.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.lifecycle.users.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public interface SessionData {


    long getDuration();


     public UserInfo getUser();

     /**
      * @return
     *      The data in json format
      */
     public JSONObject toJson() throws JSONException;
}
