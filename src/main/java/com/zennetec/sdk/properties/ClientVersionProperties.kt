/*
 * Holds client version requirements, with an optional Android section, mapped from JSON by Gson
 * and parcelled for transfer between components. A nullable nested Parcelable is written as a 0/1
 * presence flag followed by the nested object's own fields. On reading, the flag decides whether
 * the nested creator is called at all.
 */
package com.zennetec.sdk.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClientVersionProperties(@SerializedName("android") val androidProperties: AndroidProperties? = null):Parcelable {
    /**
     * A flag of 0 means null, and then no further data is read. Any other value makes
     * AndroidProperties read its own fields next.
     */
    private constructor(parcel: Parcel) : this(
        androidProperties = parcel.readInt().let { if (it == 0) null else AndroidProperties.CREATOR.createFromParcel(parcel) }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val properties = androidProperties
        // Without the presence flag, the reader could not tell a missing section from one that is
        // present.
        if (properties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            properties.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientVersionProperties> {
        override fun createFromParcel(parcel: Parcel): ClientVersionProperties {
            return ClientVersionProperties(parcel)
        }

        override fun newArray(size: Int): Array<ClientVersionProperties?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The "7.0.0" default applies only to Kotlin calls that omit the argument. The parcel
     * constructor passes whatever string it reads, including null.
     */
    data class AndroidProperties( @SerializedName( value= "min_version") val minVersion: String? = "7.0.0") : Parcelable {

        private constructor(parcel: Parcel) : this(
            minVersion = parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(minVersion)
        }

        companion object CREATOR : Parcelable.Creator<AndroidProperties> {
            override fun createFromParcel(parcel: Parcel): AndroidProperties {
                return AndroidProperties(parcel)
            }

            override fun newArray(size: Int): Array<AndroidProperties?> {
                return arrayOfNulls(size)
            }
        }
    }
}
