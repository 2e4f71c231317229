/*
 * Lists where an upload came from and gives each source a user-facing label. It parcels itself by
 * constant name, so it can cross Parcel boundaries.
 */
package com.zennetec.sdk.utils

import android.os.Parcel
import android.os.Parcelable

enum class UploadSource : Parcelable {
    CAMERA,
    GALLERY,
    FILE_EXPLORER,
    FAILURE_CENTER,
    BACKEND;

    fun getDisplayName(): String {
        return when (this) {
            CAMERA -> "Camera"
            GALLERY -> "Gallery"
            FILE_EXPLORER -> "Files"
            FAILURE_CENTER -> "Backup Folder"
            BACKEND -> "Backend"
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UploadSource> {
        override fun createFromParcel(parcel: Parcel): UploadSource {
            // Reading back uses valueOf, so a renamed or removed constant makes an older parcel
            // throw here.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UploadSource?> {
            return arrayOfNulls(size)
        }
    }
}
