/*
 * Holds pre-login settings received before authentication; as a Parcelable, it can be passed
 * between Android components in a Bundle or Intent.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.zennetec.custom_properties.PreLoginProperties

import kotlinx.parcelize.Parcelize

@Parcelize
data class PreAuthMobileProperties(
    @SerializedName("preLoginLandingPage")
    var preLoginProperties: PreLoginProperties? = null,
    @SerializedName("preventAppKillOnAuth")
    var preventAppKillOnAuth: Boolean = false
): Parcelable
