/*
 * Holds the fields of a deep link's JSON object, mapped by Gson through the SerializedName keys,
 * and lets them travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Nullable Boolean and enum fields are
 * written as a presence int, followed by the value only when present. CREATOR exposes the Creator
 * as the static field that Android reads when unparceling.
 */
package com.zennetec.mobilesky.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Matches the structure of the JSON object used for Deep Linking.
 */
data class DeepLinkParams constructor(
    @SerializedName("instanceId")
    val instanceId: String?,
    @SerializedName("instanceName")
    val instanceName: String?,
    @SerializedName("instanceUrl")
    val instanceUrl: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("forceLocalLogin")
    val forceLocalLogin: Boolean?,
    @SerializedName("action")
    val action: Action?,
    @SerializedName("redirectPayload")
    val redirectPayload: String?,
    @SerializedName("forceSsoId")
    val forceSsoId: String?,
    @SerializedName("customScheme")
    private val customScheme: String?,
): Parcelable {
    /**
     * JSON values map to constants through their SerializedName; e.g. "ssoPrefill" becomes
     * SSO_PREFILL, which handleDeepLink routes like PREFILL_INSTANCE.
     */
    enum class Action {
        @SerializedName("redirect")
        REDIRECT,

        @SerializedName("ulink")
        UNIVERSAL_LINK,

        @SerializedName("prefill")
        PREFILL_INSTANCE,

        @SerializedName("ssoPrefill")
        SSO_PREFILL,

        @SerializedName("launch_button")
        LAUNCH_BUTTON,

        @SerializedName("open_url")
        OPEN_URL
    }

    /**
     * Reads each field in the order writeToParcel writes it; changing one side without the other
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { Action.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly, because Parcel strings can carry null; Boolean and enum need
     * the extra presence marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(instanceId)
        dest.writeString(instanceName)
        dest.writeString(instanceUrl)
        dest.writeString(url)
        if (forceLocalLogin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (forceLocalLogin) 1 else 0)
        }

        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(action.name)
        }
        dest.writeString(redirectPayload)
        dest.writeString(forceSsoId)
        // customScheme is private and is only ever parceled; it comes last here, so the
        // constructor reads it last.
        dest.writeString(customScheme)
    }

    class Creator : Parcelable.Creator<DeepLinkParams> {
        override fun createFromParcel(parcel: Parcel): DeepLinkParams {
            return DeepLinkParams(parcel)
        }

        override fun newArray(size: Int): Array<DeepLinkParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkParams> = Creator()
    }
}
