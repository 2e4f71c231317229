/*
 * Gson-mapped page of users with a total count and the next start offset; the list and each of its
 * entries may be null.
 */
package com.zennetec.sdk.rest.models.impersonate

import com.google.gson.annotations.SerializedName

data class ImpersonateListResponse(
    @SerializedName("TotalAvailable") val totalAvailable: Int? = null,
    @SerializedName("NextStart") val nextStart: Int? = null,
    @SerializedName("Users") val users: List<UsersItem?>? = null
)
