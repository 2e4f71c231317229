/*
 * Lists the actions offered for a file upload and makes them Parcelable by writing only the
 * constant's name, which the CREATOR turns back into a constant with valueOf.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.os.Parcel
import android.os.Parcelable

enum class FileAction : Parcelable {
    RETRY, REPLACE_FROM_GALLERY, REPLACE_FROM_CAMERA, REPLACE_FROM_FILE, REMOVE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileAction> = FileActionCreator()
    }

    internal class FileActionCreator : Parcelable.Creator<FileAction> {
        override fun createFromParcel(parcel: Parcel): FileAction {
            // A name that no longer matches a constant makes valueOf throw
            // IllegalArgumentException, and a null string fails at the !!.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FileAction?> {
            return arrayOfNulls(size)
        }
    }
}
