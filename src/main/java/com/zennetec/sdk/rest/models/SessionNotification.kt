/*
 * Carries one notification's type and text, filled by Gson and made Parcelable.
 * AttachmentSessionResponse writes and reads its list through these two methods, so their field
 * order must stay matched.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Attachment session notification response model.
 *
 * @property [type] is the notification type [NotificationType]
 * @property [text] is an notification message.
 */
data class SessionNotification(
    @SerializedName("type") val type: NotificationType? = null,
    @SerializedName("text") val text: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks a missing type, so no enum name is written, and a 1 comes before the name that
        // NotificationType writes.
        if (null == type) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }
        dest.writeString(this.text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionNotification> {
        override fun createFromParcel(parcel: Parcel): SessionNotification {
            return SessionNotification(
                type = parcel.readInt().let { getAndApply ->
                    if (0 == getAndApply) {
                        // A 0 flag means no type name follows, so the next string read is the
                        // text.
                        null
                    } else {
                        NotificationType.CREATOR.createFromParcel(parcel)
                    }
                },
                text = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SessionNotification?> {
            return arrayOfNulls(size)
        }
    }
}
