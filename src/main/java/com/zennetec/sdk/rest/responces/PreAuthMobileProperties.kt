package com.zennetec.sdk.rest.responces

import android.os.Parcelable

import ca.c

import com.zennetec.custom_properties.PreLoginProperties

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the pre-login settings can travel inside a Bundle or Intent.
 */
@Parcelize
data class PreAuthMobileProperties(
    @c("preLoginLandingPage")
    var preLoginProperties: PreLoginProperties? = null,
    @c("preventAppKillOnAuth")
    var preventAppKillOnAuth: Boolean = false
): Parcelable
