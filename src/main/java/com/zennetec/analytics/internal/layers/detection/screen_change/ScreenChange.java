/*
 * Value kept for one screen change in the session's records. The name, the name flag and the
 * change type are fixed, while the timestamp and an optional elapsed time can still change after
 * construction. toJson writes the flag as 1 or 0 and the change type by ordinal, and includes the
 * elapsed time only once it has been set to zero or more.
 */
package com.zennetec.analytics.internal.layers.detection.screen_change;

import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen change kept in the session's records: the screen's name, its time from the session's start, whether the
 * name is the detected one, and how the change came about.
 */
public final class ScreenChange implements JsonConvertible2 {

    private final String screenName;
    /**
     * Not final, because setTimestamp lets the owner move the change's time after it is created.
     */
    private long timestamp;
    private final boolean validName;
    private final ScreenChangeState changeType;
    /**
     * -1 marks a change whose elapsed time has not been set; toJson leaves the field out while it
     * is negative.
     */
    private long elapsedTime = -1;

    public ScreenChange(String screenName, long timestamp, boolean validName, ScreenChangeState changeType) {
        this.screenName = screenName;
        this.timestamp = timestamp;
        this.validName = validName;
        this.changeType = changeType;
    }

    public String getScreenName() {
        return screenName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isValidName() {
        return validName;
    }

    public ScreenChangeState getChangeType() {
        return changeType;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JsonUtils.decode(""), screenName);
        json.put(JsonUtils.decode(""), timestamp);
        // The boolean is written as an integer, so a detected name becomes 1 and any other becomes
        // 0.
        json.put(JsonUtils.decode(""), validName ? 1 : 0);
        // Written by ordinal, so with the order CHANGED, RECORD, RESUMED, RESTORED a RESUMED
        // change is written as 2; reordering the enum changes the output.
        json.put(JsonUtils.decode(""), changeType.ordinal());
        // Any negative value, not only the default -1, leaves the field out, while 0 is written.
        if (elapsedTime >= 0) {
            json.put(JsonUtils.decode(""), elapsedTime);
        }
        return json;
    }
}
