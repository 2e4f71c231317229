/*
 * Carries the client-refresh mobile property, which Gson reads from isEnabled, refreshScope and
 * prefetchCount and Android passes between components as a Parcelable. Each nullable boolean or
 * int is written as a presence flag followed by its value. createFromParcel reads in the same
 * order, so the write and read sequences must change together.
 */
package com.zennetec.sdk.properties.mobileProperties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ClientRefreshMobilePropertyEntity(
        @field:SerializedName("isEnabled")
        val featureEnabled: Boolean? = null,

        @field:SerializedName("refreshScope")
        val clientRefreshScope: String? = null,

        @field:SerializedName("prefetchCount")
        val prefetchCount: Int? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientRefreshMobilePropertyEntity) return false

        if (featureEnabled != other.featureEnabled) return false
        if (clientRefreshScope != other.clientRefreshScope) return false
        if (prefetchCount != other.prefetchCount) return false

        return true
    }

    /**
     * Calling hashCode on a null Boolean yields 0 through Kotlin's nullable hashCode extension.
     */
    override fun hashCode(): Int {
        var result = featureEnabled.hashCode()
        result = 31 * result + (clientRefreshScope?.hashCode() ?: 0)
        result = 31 * result + (prefetchCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClientRefreshMobilePropertyEntity(featureEnabled=$featureEnabled, clientRefreshScope=$clientRefreshScope, prefetchCount=$prefetchCount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            featureEnabled?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(clientRefreshScope)
            // Example: a prefetchCount of 5 writes 1 then 5, and null writes only 0.
            prefetchCount?.let { writeInt(1); writeInt(it) } ?: writeInt(0)

        }
    }

    companion object CREATOR : Parcelable.Creator<ClientRefreshMobilePropertyEntity> {
        /**
         * The readInt calls run left to right to match the write order, and the value int is read
         * only when its flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): ClientRefreshMobilePropertyEntity =
                parcel.run { ClientRefreshMobilePropertyEntity(
                        if (readInt() == 0) null else readInt() != 0,
                        readString(),
                        if (readInt() == 0) null else readInt()) }

        override fun newArray(size: Int): Array<ClientRefreshMobilePropertyEntity?> = arrayOfNulls(size)
    }
}
