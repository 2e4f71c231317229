package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName

/** Answer to an execute call: the poll id later polling calls use. */
data class ExecuteActionResultEntity(
    @SerializedName("result") val executeActionResponseEntity: ExecuteActionResponseEntity,
)

data class ExecuteActionResponseEntity(
    @SerializedName("pollId") val pollId: String,
)
