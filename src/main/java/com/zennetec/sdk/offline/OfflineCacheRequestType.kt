/*
 * Parcelable request kinds, Manual and Action, each carrying its string value "manual" or
 * "action".
 */
package com.zennetec.sdk.offline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OfflineCacheRequestType(val value: String) : Parcelable {
    @Parcelize
    object Manual : OfflineCacheRequestType("manual")

    @Parcelize
    object Action : OfflineCacheRequestType("action")
}
