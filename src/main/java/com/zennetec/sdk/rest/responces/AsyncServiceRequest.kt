/*
 * Holds the identifiers of an asynchronous request and its optional upload details, filled from
 * JSON via the SerializedName keys and passed between Android components as a Parcelable. The
 * Parcel constructor reads fields in the same order that writeToParcel writes them. The nested
 * AttachmentUploadUrl is preceded by an int flag, 0 for null and 1 otherwise, so reading and
 * writing must be changed together.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * ServiceNow SDK data class for an asynchronous service request
 */
data class AsyncServiceRequest(
        @SerializedName("sysId")
        public var sysId: String? = null,
        @SerializedName("tableName")
        public var tableName: String? = null,
        @SerializedName("pollId")
        public var pollId: String? = null,
        @SerializedName("AttachmentUploadURL")
        public var attachmentUploadUrl: AttachmentUploadUrl? = null,
        @SerializedName("capabilityId")
        public var capabilityId:String? = null) : Parcelable {

    /**
     * Any nonzero flag counts as present, so a nested AttachmentUploadUrl is read from the
     * following bytes; a 0 flag leaves it null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().takeIf { it != 0 }?.run { AttachmentUploadUrl.CREATOR.createFromParcel(source) },
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sysId)
        writeString(tableName)
        writeString(pollId)
        if (attachmentUploadUrl == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Its four fields are written straight into the same parcel, right after the flag.
            attachmentUploadUrl?.writeToParcel(dest, flags)
        }
        // Written last, after the nested fields, to match the constructor's final readString.
        writeString(capabilityId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AsyncServiceRequest> = object : Parcelable.Creator<AsyncServiceRequest> {
            override fun createFromParcel(source: Parcel): AsyncServiceRequest = AsyncServiceRequest(source)
            override fun newArray(size: Int): Array<AsyncServiceRequest?> = arrayOfNulls(size)
        }
    }
}
