package com.zennetec.sdk.lanvito

import com.google.gson.annotations.SerializedName

/**
 * Represents a citation source.
 *
 * @property sourceSysId System ID of the source
 * @property sourceType Type of the source
 * @property sourceTitle Title of the source
 */
data class CitationSource(
    @SerializedName("source_sys_id") val sourceSysId: String? = null,
    @SerializedName("source_type") val sourceType: String? = null,
    @SerializedName("source_title") val sourceTitle: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("source_content") val sourceContent: String? = null
)
