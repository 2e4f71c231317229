/*
 * Holds attachment metadata from JSON with every field optional, and parcels it in the order url,
 * id, content type, created time, file name. Strings are written directly because Parcel carries
 * null strings, but the one nullable Long needs its own flag.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttachmentsData(
    @SerializedName("AttachmentURL")
    val attachmentUrl: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("ContentType")
    val contentType: String? = null,
    @SerializedName("CreatedOn")
    val createdOn: Long? = null,
    @SerializedName("FileName")
    val fileName: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attachmentUrl)
        parcel.writeString(id)
        parcel.writeString(contentType)
        // Example: a null createdOn writes only 0, so the constructor reads 0, skips readLong, and
        // the next readString gets fileName. With a flag of 1, the long follows the flag.
        if (createdOn == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(createdOn as Long)
        }
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentsData> {
        override fun createFromParcel(parcel: Parcel): AttachmentsData {
            return AttachmentsData(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentsData?> {
            return arrayOfNulls(size)
        }
    }
}
