/*
 * Holds notification settings from a reply: a global enable flag, which is false when its key is
 * missing, and the channel list, which stays null when absent.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.push.NotificationSettingsChannelModel;

import java.util.List;

public class NotificationSettingsChannelResponse {

    @SerializedName("enable_notifications")
    boolean isNotificationsEnabled;

    @SerializedName("channels")
    List<NotificationSettingsChannelModel> channelList;

    public List<NotificationSettingsChannelModel> getChannelList() {
        return channelList;
    }

    public boolean isNotificationsEnabled() {
        return isNotificationsEnabled;
    }
}
