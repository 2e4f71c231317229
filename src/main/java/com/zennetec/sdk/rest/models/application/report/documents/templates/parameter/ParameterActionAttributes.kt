/*
 * Holds six optional string attributes of a parameter action, filled from JSON through the Gson
 * serialized names and passed between Android components as a Parcelable. The Parcel constructor
 * must read fields in the exact order writeToParcel writes them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParameterActionAttributes(
    @SerializedName("LocationType")
    val locationType: String? = null,
    @SerializedName("Location")
    val location: String? = null,
    @SerializedName("UserActionId")
    val userActionId: String? = null,
    @SerializedName("InputActionType")
    val type: String? = null,
    @SerializedName("HiddenAttachmentSources")
    val hiddenAttachmentSources: String? = null,
    @SerializedName("DismissedNote")
    val dismissedNote: String? = null
) : Parcelable {
    /**
     * Reads the six strings by position, mirroring writeToParcel, so adding or reordering a field
     * means changing both places; a null field comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationType)
        parcel.writeString(location)
        parcel.writeString(userActionId)
        parcel.writeString(type)
        parcel.writeString(hiddenAttachmentSources)
        parcel.writeString(dismissedNote)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParameterActionAttributes> {
        override fun createFromParcel(parcel: Parcel): ParameterActionAttributes {
            return ParameterActionAttributes(parcel)
        }

        override fun newArray(size: Int): Array<ParameterActionAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
