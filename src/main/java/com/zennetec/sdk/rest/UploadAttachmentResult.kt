/*
 * Carries the optional string metadata that Gson maps from an upload result's JSON: file name,
 * sys_id, content type, download link, byte size and creation time. It writes this metadata to a
 * Parcel and reads it back one field at a time.
 */
package com.zennetec.sdk.rest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadAttachmentResult(
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("sys_id") val sysId: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("download_link") val downloadLink: String? = null,
    @SerializedName("size_bytes") val size: String? = null,
    @SerializedName("sys_created_on") val createdOn: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(sysId)
        dest.writeString(contentType)
        dest.writeString(downloadLink)
        dest.writeString(size)
        dest.writeString(createdOn)
    }

    companion object CREATOR : Parcelable.Creator<UploadAttachmentResult> {
        override fun createFromParcel(parcel: Parcel): UploadAttachmentResult {
            // These six reads must match the six writes in writeToParcel, in the same order.
            // Adding or moving a field means editing both.
            return UploadAttachmentResult(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadAttachmentResult?> {
            return arrayOfNulls(size)
        }
    }
}
