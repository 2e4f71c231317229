package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Allowed attachment session notifications
 *
 * @property [ERROR] indicates the notification is an error message.
 * @property [INFO] indicates the notification is an informational message.
 * @property [SUCCESS] indicates the notification is a success message.
 */
enum class NotificationType : Parcelable {
    /**
     * These names map lowercase JSON values to the constants when parsed with Gson.
     */
    @SerializedName("error")
    ERROR,

    @SerializedName("info")
    INFO,

    @SerializedName("success")
    SUCCESS;

    /**
     * Writes the constant name, so reading depends on names rather than ordinal positions;
     * renaming a constant breaks parcels written before.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationType> {
        override fun createFromParcel(parcel: Parcel): NotificationType {
            // valueOf throws if the string is null or matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NotificationType?> {
            return arrayOfNulls(size)
        }
    }
}
