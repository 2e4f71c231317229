/*
 * Holds the message and detail strings of an upload error, as filled by Gson from the annotated
 * JSON keys, and parcels them by hand.
 */
package com.zennetec.sdk.rest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadAttachmentError(
    @SerializedName("message") val message: String? = null,
    @SerializedName("detail") val detail: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(detail)
    }

    companion object CREATOR : Parcelable.Creator<UploadAttachmentError> {
        override fun createFromParcel(parcel: Parcel): UploadAttachmentError {
            // Reads the values back in the order writeToParcel wrote them, message first and then
            // detail. Changing one order without the other swaps the fields.
            return UploadAttachmentError(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadAttachmentError?> {
            return arrayOfNulls(size)
        }
    }
}
