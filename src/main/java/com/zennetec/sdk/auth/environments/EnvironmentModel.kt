package com.zennetec.sdk.auth.environments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An instance the user can sign in to, as saved on the device (EnvironmentRepository) and carried
 * through the sign-in flow. [minVersion] is the minimal app version the instance reported
 * (ApiVersion.fromMinVersion reads it); the mobile-hop fields describe a hop session.
 */
@Parcelize
data class EnvironmentModel(
    val id: String?,
    val name: String?,
    val url: String?,
    val type: EnvironmentType?,
    val minVersion: String?,
    val isForceLocalLogin: Boolean,
    val forceSsoId: String?,
    val emailSysId: String?,
    val isMobileHop: Boolean,
    val isReadWriteMode: Boolean,
    val hopTaskNumber: String?,
) : Parcelable
