package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Request to update a notification preference.
 *
 * @param sys_id sys_id of the preference record
 * @param table name of the table
 * @param channel_id id of the notification channel
 * @param notification_id id of the notification
 * @param active whether the preference is active
 */
data class PreferenceRequest(
    @SerializedName(Keys.SYS_ID)
    var sys_id: String?,

    @SerializedName(Keys.TABLE)
    var table: String?,

    @SerializedName(Keys.CHANNEL_ID)
    var channel_id: String?,

    @SerializedName(Keys.ACTIVE)
    var active: Boolean,

    @SerializedName(Keys.NOTIFICATION_ID)
    var notification_id: String
){
    /**
     * Constructor order puts active before notification_id, so positional calls must follow that
     * order. notification_id is the only non-null String.
     */
    private companion object Keys {
        const val SYS_ID = "sys_id"
        const val TABLE = "table"
        const val CHANNEL_ID = "channel_id"
        const val ACTIVE = "active"
        const val NOTIFICATION_ID = "notification_id"
    }
}
