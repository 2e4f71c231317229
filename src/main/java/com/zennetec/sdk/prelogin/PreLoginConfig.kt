package com.zennetec.sdk.prelogin

import android.os.Parcel
import android.os.Parcelable

/**
 * Pre-login settings for one environment, parcelled as four strings in declaration order.
 */
data class PreLoginConfig(
    /**
     * Source for the configuration.
     */
    val source: PreLoginSource,

    /**
     * URL for pre-login requests.
     */
    val preLoginUrl: String?,

    /**
     * Custom mobile branding theme for pre-login.
     */
    val themeId: String?,

    /**
     * Translation key for post-login label key.
     */
    val loginResourceId: String?,
) : Parcelable {
    /**
     * Pre Login property source enum class
     */
    enum class PreLoginSource {
        /**
         * Source is custom properties plugin
         */
        CUSTOM_PROPERTIES,

        /**
         * Source is mobile properties plugin
         */
        MOBILE_PROPERTIES,
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the source is stored by enum name,
     * so renaming a constant breaks parcels written before the rename.
     */
    private constructor(parcel: Parcel) : this(
        source = PreLoginSource.valueOf(parcel.readString()!!),
        preLoginUrl = parcel.readString(),
        themeId = parcel.readString(),
        loginResourceId = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The source is written as its name and can never be null, which the non-null read in the
     * parcel constructor relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source.name)
        dest.writeString(preLoginUrl)
        dest.writeString(themeId)
        dest.writeString(loginResourceId)
    }

    companion object CREATOR : Parcelable.Creator<PreLoginConfig> {
        override fun createFromParcel(parcel: Parcel): PreLoginConfig {
            return PreLoginConfig(parcel)
        }

        override fun newArray(size: Int): Array<PreLoginConfig?> {
            return arrayOfNulls(size)
        }
    }
}
