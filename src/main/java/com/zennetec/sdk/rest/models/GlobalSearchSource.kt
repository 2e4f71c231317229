/*
 * Represents one search source that Gson fills by the serialized field names and that is
 * Parcelable so it can be passed between Android components. writeToParcel and createFromParcel
 * keep the same field order: id, name, count, then a presence flag and a value for selected.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class that represents an individual search source.
 */
data class GlobalSearchSource(
    @SerializedName("Id") var id: String? = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("Count") var count: Int = -1,
    @SerializedName("Selected") var selected: Boolean? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(count)
        // The nullable selected flag takes two ints: 0 alone for null, or 1 followed by its value,
        // so true is written as 1,1 and false as 1,0.
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (selected == true) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GlobalSearchSource> {
        override fun createFromParcel(parcel: Parcel): GlobalSearchSource {
            return GlobalSearchSource(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GlobalSearchSource?> = arrayOfNulls(size)
    }
}
