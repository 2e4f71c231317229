/*
 * Gson-mapped user entry with a user name and id, plus a display name that fulfils
 * UserDisplayName; every field defaults to null.
 */
package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.UserDisplayName

data class UsersItem(
    @SerializedName("UserName") val userName: String? = null,
    @SerializedName("DisplayName") override val displayName: String? = null,
    @SerializedName("Id") val id: String? = null
) : UserDisplayName
