/*
 * Carries the raw synthesized content and citation sources read by Gson, both nullable.
 */
package com.zennetec.sdk.lanvito

import com.google.gson.annotations.SerializedName

data class SynthesizedResponseRaw(
    @SerializedName("content") val content: String? = null,
    @SerializedName("citation_sources") val citationSources: List<CitationSource>? = null,
)
