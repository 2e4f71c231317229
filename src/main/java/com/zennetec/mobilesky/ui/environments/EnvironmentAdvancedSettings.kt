/*
 * Parcelable holder for an environment's mobile hop flag, read-write mode and hop task number.
 */
package com.zennetec.mobilesky.ui.environments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnvironmentAdvancedSettings(
    val isMobileHop: Boolean,
    val isReadWriteMode: Boolean,
    val hopTaskNumber: String?,
) : Parcelable
