/*
 * Holds a nullable timestamp and a nullable map of ParameterActionsData with string keys, mapped
 * to JSON by Gson and passed between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor share one layout, so they must change together: each nullable field
 * starts with a presence flag, and the map then has a count followed by key/value pairs.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AdditionalInputData(
    @SerializedName("LastUpdatedTimestamp")
    var lastUpdatedTimestamp: Long?,
    @SerializedName("ParameterActionsData")
    var parameterActionsData: Map<String?, ParameterActionsData>? = emptyMap()
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A flag of 0 means null, and
     * nothing else was written for that field.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readLong(),
        if(parcel.readInt() == 0) null
        else {
            (1..parcel.readInt())
                .associate {
                    // A count of 0 gives the empty range 1..0, so the result is an empty map, not
                    // null. A null key survives because writeString and readString carry null.
                    parcel.readString() to
                            parcelableCreator<ParameterActionsData>().createFromParcel(parcel)
                }
        }
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(lastUpdatedTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastUpdatedTimestamp as Long)
        }
        if(parameterActionsData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(parameterActionsData?.size!!)
            parameterActionsData?.forEach {

                parcel.writeString(it.key)
                // The value writes itself inline, so this output must match what
                // ParameterActionsData's creator reads back.
                it.value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalInputData> {
        override fun createFromParcel(parcel: Parcel): AdditionalInputData {
            return AdditionalInputData(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalInputData?> {
            return arrayOfNulls(size)
        }
    }
}
