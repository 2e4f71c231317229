package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A user that can be @-mentioned in a work note or comment. */
@Parcelize
data class Mention(
    @SerializedName("sys_id") val sysId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("initials") val initials: String? = null,
    @SerializedName("avatar") val avatarPath: String? = null,
    @SerializedName("record_is_visible") val recordIsVisible: Boolean? = null,
) : Parcelable
