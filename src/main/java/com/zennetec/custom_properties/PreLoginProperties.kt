/*
 * Carries an optional pre-login landing page URL and a login label key, mapped from JSON and
 * parcelable.
 */
package com.zennetec.custom_properties

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreLoginProperties(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("loginLabelTranslationKey")
    var loginLabelTranslationKey: String? = null
) : Parcelable
