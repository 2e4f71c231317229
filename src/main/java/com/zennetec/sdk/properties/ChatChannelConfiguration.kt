/*
 * Describes a chat channel's settings, mapped from JSON by Gson through the @SerializedName keys
 * and passed between Android components as a Parcelable. writeToParcel and the private parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back
 * strictly in sequence. The private fields type and deploymentId are still mapped and parcelled,
 * even though outside code cannot read them.
 */
package com.zennetec.sdk.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatChannelConfiguration(
    @SerializedName(value = "mobileChannelId") val id: String,
    @SerializedName(value = "mobileChannelType") private val type: String?,
    @SerializedName(value = "nassEnabled")val nassEnabled: Boolean,
    @SerializedName(value = "globalSearchId")val globalSearchId : String?,
    @SerializedName(value = "searchAppConfigId")
    val searchAppConfigId: String?,
    @SerializedName(value = "experience")
    val experience: String?,
    @SerializedName(value = "evamId")
    val evamId: String?,
    @SerializedName(value = "deploymentId")
    private val deploymentId: String?,
    @SerializedName(value = "deploymentChannelId")
    val deploymentChannelId: String?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! on id relies on id being
     * non-null when it was written.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        type = parcel.readString(),
        nassEnabled = parcel.readInt() != 0,
        globalSearchId = parcel.readString(),
        searchAppConfigId = parcel.readString(),
        experience = parcel.readString(),
        evamId = parcel.readString(),
        deploymentId = parcel.readString(),
        deploymentChannelId = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        // A Boolean is written as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (nassEnabled) 1 else 0)
        dest.writeString(globalSearchId)
        dest.writeString(searchAppConfigId)
        dest.writeString(experience)
        dest.writeString(evamId)
        dest.writeString(deploymentId)
        dest.writeString(deploymentChannelId)
    }

    /**
     * Android looks up this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChatChannelConfiguration> {
        override fun createFromParcel(parcel: Parcel): ChatChannelConfiguration {
            return ChatChannelConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ChatChannelConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
