/*
 * Holds one notification channel setting that Gson reads from the active, readonly, name and
 * sys_id keys, with getters that hide nulls.
 */
package com.zennetec.sdk.rest.models.push;

import com.google.gson.annotations.SerializedName;

public class NotificationSettingsChannelModel {

    @SerializedName("active")
    boolean isActive;

    @SerializedName("readonly")
    boolean isReadOnly;

    String name;

    @SerializedName("sys_id")
    String sysId;

    public String getName() {
        // A missing or null name comes back as an empty string, never null. getSysId does the
        // same.
        return (name == null) ? "" : name;
    }

    public String getSysId() {
        return (sysId == null) ? "" : sysId;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }
}
