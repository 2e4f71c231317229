/*
 * Holds the notifications of an attachment session response, which Gson fills by the serialized
 * field names, as a Parcelable. In parcel form it is a count followed by each notification in
 * turn, and createFromParcel reads them back in that same order.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Attachment session response from the server
 */
data class AttachmentSessionResponse(
    @SerializedName("notifications") val notifications: List<SessionNotification> = ArrayList(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many notifications follow, and an empty
        // list writes only a zero.
        dest.writeInt(this.notifications.size)
        for (tmpNotification in this.notifications) {
            tmpNotification.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AttachmentSessionResponse> {
        override fun createFromParcel(parcel: Parcel): AttachmentSessionResponse {
            val size = parcel.readInt()
            return AttachmentSessionResponse(
                ArrayList<SessionNotification>(size).apply {
                    // With a size of 0 nothing is read and the response gets an empty list.
                    repeat(size) {
                        add(SessionNotification.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<AttachmentSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
