package com.zennetec.sdk.rest

import android.os.Parcel
import android.os.Parcelable
import ca.c

data class UploadAttachmentError(
    @c("message") val message: String? = null,
    @c("detail") val detail: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order must match the read order in createFromParcel: message, then detail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(detail)
    }

    companion object CREATOR : Parcelable.Creator<UploadAttachmentError> {
        /**
         * Reads strings in the same order writeToParcel wrote them; both may come back null.
         */
        override fun createFromParcel(parcel: Parcel): UploadAttachmentError {
            return UploadAttachmentError(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadAttachmentError?> {
            return arrayOfNulls(size)
        }
    }
}
