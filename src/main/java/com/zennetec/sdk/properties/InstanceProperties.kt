/*
 * Describes an instance's name, id and a nullable flag, mapped from JSON by Gson and parcelled
 * field by field. The private parcel constructor reads values in the order writeToParcel writes
 * them.
 */
package com.zennetec.sdk.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstanceProperties(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("requiredBundleScriptsAvailable") val requiredBundleScriptsAvailable: Boolean? = null
):Parcelable {
    /**
     * Parcelable constructor for passing the InstanceProperties through the bundle.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        id = parcel.readString(),
        requiredBundleScriptsAvailable = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        // The nullable Boolean is written as two ints, a presence flag and then the value: null
        // becomes 0, false becomes 1,0, and true becomes 1,1. The reader checks the flag before
        // reading the second int.
        val available = requiredBundleScriptsAvailable
        if (available == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (available) 1 else 0)
        }
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InstanceProperties> {
        override fun createFromParcel(parcel: Parcel): InstanceProperties {
            return InstanceProperties(parcel)
        }

        override fun newArray(size: Int): Array<InstanceProperties?> {
            return arrayOfNulls(size)
        }
    }
}
