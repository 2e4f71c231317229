/*
 * Pairs a location string with a count, mapped from JSON keys Location and Count, and round-trips
 * through a Parcel. The count defaults to 0 and the location to null.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * ServiceNow SDK data class for a badge count value
 */
data class BadgeCountFeed(
        @SerializedName("Location")
        var location: String? =null,
        @SerializedName("Count")
        var count:Int = 0) : Parcelable {
    /**
     * Reads location then count, the same order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(location)
        writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeCountFeed> = object : Parcelable.Creator<BadgeCountFeed> {
            override fun createFromParcel(source: Parcel): BadgeCountFeed = BadgeCountFeed(source)
            override fun newArray(size: Int): Array<BadgeCountFeed?> = arrayOfNulls(size)
        }
    }
}
