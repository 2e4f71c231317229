/*
 * Describes where an attachment may be uploaded, with three boolean switches and a redirect
 * string, and supports JSON mapping and Parcel transfer. The Kotlin defaults are isRelative and
 * accessViaToken true and isExternalBrowser false. Booleans travel through the parcel as ints.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * ServiceNow SDK data class for an attachment upload url
 */
public data class AttachmentUploadUrl(
    @SerializedName("IsRelative")
    public var isRelative: Boolean = true,
    @SerializedName("RedirectURL")
    public var redirectUrl: String? = null,
    @SerializedName("AccessViaToken")
    public var accessViaToken: Boolean = true,
    @SerializedName("IsExternalBrowser")
    public var isExternalBrowser: Boolean = false
) : Parcelable {

    /**
     * Reads in writeToParcel's order: isRelative, redirectUrl, accessViaToken, isExternalBrowser;
     * any nonzero int becomes true.
     */
    constructor(source: Parcel) : this(
            source.readInt() != 0,
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each boolean is written as 1 or 0, so a round trip keeps its value.
        writeInt((if (isRelative) 1 else 0))
        writeString(redirectUrl)
        writeInt((if (accessViaToken) 1 else 0))
        writeInt((if (isExternalBrowser) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentUploadUrl> = object : Parcelable.Creator<AttachmentUploadUrl> {
            override fun createFromParcel(source: Parcel): AttachmentUploadUrl = AttachmentUploadUrl(source)
            override fun newArray(size: Int): Array<AttachmentUploadUrl?> = arrayOfNulls(size)
        }
    }
}
