/*
 * Holds one entry of an activity stream group as Gson reads it: the ordinal, the activity model
 * and the offline-change flag, with value equality over all three fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import java.util.Objects;

/**
 * One entry of an activity stream group: its place in the group, the activity it shows, and
 * whether it was changed while offline.
 */
public class ActivityStreamItem {

    /**
     * When the JSON lacks these keys, the ordinal stays 0 and the flag stays false, because both
     * are primitives.
     */
    @SerializedName("Ordinal")
    int ordinal;

    @SerializedName("Activity")
    ActivityModel activityModel;

    @SerializedName("IsModifiedOffline")
    boolean modifiedOffline;

    public int getOrdinal() {
        return ordinal;
    }

    public ActivityModel getActivityModel() {
        return activityModel;
    }

    public boolean isModifiedOffline() {
        return modifiedOffline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityStreamItem that = (ActivityStreamItem) o;
        // The activity model is compared through its own equals; the two primitive fields are
        // compared first.
        return ordinal == that.ordinal && modifiedOffline == that.modifiedOffline
                && Objects.equals(activityModel, that.activityModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ordinal, activityModel, modifiedOffline);
    }
}
