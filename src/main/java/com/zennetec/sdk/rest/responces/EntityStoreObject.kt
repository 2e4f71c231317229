package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** One entry of an offline payload's entity store: the entity's type and its value as JSON. */
data class EntityStoreObject(
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Value") val value: JsonElement,
)
