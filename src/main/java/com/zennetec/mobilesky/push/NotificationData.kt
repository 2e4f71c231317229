/*
 * A Parcelable holder for three nullable strings: mobile channel id, channel type and conversation
 * id. The parcel stores values by position, so writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.zennetec.mobilesky.push

import android.os.Parcel
import android.os.Parcelable

data class NotificationData(
    val mobileChannelId: String? = null,
    val mobileChannelType: String? = null,
    val conversationId: String? = null
): Parcelable{
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up by
     * reflection.
     */
    companion object CREATOR: Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            // Reads the fields in the order writeToParcel wrote them: channel id, channel type,
            // conversation id.
            return NotificationData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobileChannelId)
        dest.writeString(mobileChannelType)
        dest.writeString(conversationId)
    }
}
