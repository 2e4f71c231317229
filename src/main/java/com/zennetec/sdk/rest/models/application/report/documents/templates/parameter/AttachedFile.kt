/*
 * Describes one attached file, which may have several storage keys, and passes it between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor use the same fixed
 * field order without presence flags, and rely on Parcel's own handling of null strings.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable

data class AttachedFile(
    val fileKey: List<String>,
    val contentType: String?,
    val fileSize: Long,
    val fileName: String = "",
    val isUploaded: Boolean = false,
    val createdOn: Long = System.currentTimeMillis(),
    val thumbnailUrl: String? = null,
    val sysId: String? = null,
    val isDeleteAllowed: Boolean = false
) : Parcelable {
    /**
     * Wraps a single key in a one-element list, so callers with one key build the same object as
     * the list form.
     */
    constructor(
        fileKey: String,
        contentType: String?,
        fileSize: Long,
        fileName: String = "",
        isUploaded: Boolean = false,
        createdOn: Long = System.currentTimeMillis(),
        thumbnailUrl: String? = null,
        sysId: String? = null,
        isDeleteAllowed: Boolean = false
    ) : this(listOf(fileKey), contentType, fileSize, fileName, isUploaded, createdOn, thumbnailUrl, sysId, isDeleteAllowed)
    /**
     * The !! calls hold because writeToParcel always writes a non-null list and a non-null
     * fileName. createdOn is read back from the parcel, so the current-time default applies only
     * to newly built objects.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(fileKey)
        parcel.writeString(contentType)
        parcel.writeLong(fileSize)
        parcel.writeString(fileName)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if(isUploaded) 1 else 0)
        parcel.writeLong(createdOn)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(sysId)
        parcel.writeInt(if(isDeleteAllowed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachedFile> {
        override fun createFromParcel(parcel: Parcel): AttachedFile {
            return AttachedFile(parcel)
        }

        override fun newArray(size: Int): Array<AttachedFile?> {
            return arrayOfNulls(size)
        }
    }
}
