package com.zennetec.sdk.rest.models.visualization

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import logging.Logger

/**
 * The data of one visualization, as one element of the batch data call returns it (a base64 JSON
 * body): one [Result] per data configuration (metric) that was requested.
 */
class GetVisualizationDataResponse(
    @SerializedName("result") val resultList: List<Result>? = null,
) {
    companion object {
        /** Decodes a base64 body of a batch response element; null when it is not such a body. */
        @JvmStatic
        fun fromBase64Json(body: String, gson: Gson): GetVisualizationDataResponse? =
            try {
                val json = String(Base64.decode(body, Base64.DEFAULT), Charsets.UTF_8)
                gson.fromJson(json, GetVisualizationDataResponse::class.java)
            } catch (e: Exception) {
                Logger.e(e, "Failed to decode visualization data")
                null
            }
    }
}

/** One result of the visualization data call. */
class Result(
    @SerializedName("response") val response: Response = Response(),
) {
    /**
     * The rows of the result ([data]: first row the column keys, then one row of values per point),
     * its metadata and, for scores, its targets.
     */
    class Response(
        @SerializedName("metadata") val metadata: BaseVisualizationDataMetadata? = null,
        @SerializedName("data") val data: List<List<String>>? = null,
        @SerializedName("targets") val targets: List<Target>? = null,
    )
}
