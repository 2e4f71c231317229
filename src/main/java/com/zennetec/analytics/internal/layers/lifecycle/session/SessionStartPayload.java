/*
 * Keeps the start time and user profile given for a session and turns them into a JSON object with
 * the user id, start time and user traits. toJson reads the traits from the profile each time it
 * is called, not when the payload is built.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.lifecycle.users.UserInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data payload for session start containing user metadata and start time.
 *
 * Formats session start data with user identifiers and custom traits as JSON fields.
 */
final class SessionStartPayload implements SessionData {
    final LifecycleSession session;

    private final long startTime;
    private final UserInfo userProfile;

    public SessionStartPayload(
            LifecycleSession session,
            long startTime,
            UserInfo userProfile) {

        this.session = session;
        this.startTime = startTime;
        this.userProfile = userProfile;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // userProfile must be non-null here; a null user id is written as the fixed anonymous
        // label instead of being left out.
        json.put("AppUserId", userProfile.getUserId() != null ? userProfile.getUserId() : "SNAnalytics_Anonymous");
        // getDuration returns the start timestamp given to the constructor, not an elapsed span.
        json.put("StartTime", getDuration());

        JSONObject customProperties = new JSONObject();

        // An empty trait map still yields an empty CustomProperties object.
        for (Map.Entry<String, Object> entry : this.userProfile.getTraits().getTraits().entrySet()) {
            customProperties.put(entry.getKey(), entry.getValue());
        }

        json.put("CustomProperties", customProperties);
        return json;
    }

    @Override
    public UserInfo getUser() {
        return this.userProfile;
    }

    @Override
    public long getDuration() {
        return this.startTime;
    }
}
