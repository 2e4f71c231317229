package com.zennetec.sdk.rest.models.custom_map

import com.google.gson.annotations.SerializedName

/**
 * A location provider offered by a custom map template: matched by key first, then by id, and
 * built from its credentials when its type is INDOOR_ATLAS.
 */
data class CustomLocationProviderInfo(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("LocationProviderName")
    val locationProviderName: CustomLocationProviderType? = null,
    @SerializedName("AlriRexApiKey")
    val alriRexApiKey: String? = null,
    @SerializedName("AlriRexApiSecret")
    val alriRexApiSecret: String? = null,
)
