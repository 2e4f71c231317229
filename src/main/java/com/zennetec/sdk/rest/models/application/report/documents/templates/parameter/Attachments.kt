/*
 * Records whether attachments were added, along with a local timestamp, and parcels both fields as
 * an int flag followed by a long.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attachments(
    @SerializedName("HasAdded")
    var hasAdded: Boolean,
    @Transient
    var lastUpdatedTimestamp: Long
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(hasAdded) 1 else 0)
        // lastUpdatedTimestamp is @Transient, so Gson leaves it out of JSON. It is still written
        // here and read back by the Parcel constructor.
        parcel.writeLong(lastUpdatedTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachments> {
        override fun createFromParcel(parcel: Parcel): Attachments {
            return Attachments(parcel)
        }

        override fun newArray(size: Int): Array<Attachments?> {
            return arrayOfNulls(size)
        }
    }
}
