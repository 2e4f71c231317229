package com.zennetec.adaptive_auth.domain.preauth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "DeviceTrust" block of the pre-auth response: whether device trust is on for the instance,
 * whether this device still has to register, and the sign-in web view timeout. Any field may be
 * missing (null).
 */
@Parcelize
data class DeviceTrustPreAuth(
    val enabled: Boolean? = null,
    val registrationRequired: Boolean? = null,
    val webViewTimeout: Long? = null,
) : Parcelable
