package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.Mention

/** The users matching an @-mention search. */
data class MentionResponse(
    @SerializedName("result") val mentions: List<Mention> = emptyList(),
)
