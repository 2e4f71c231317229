package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * The metadata of one result of the visualization data call. Gson reads it through
 * VisualizationDataMetadataDeserializer, which picks [SingleScoreDataMetadata] for score results and
 * [VisualizationDataMetadata] for the others.
 */
abstract class BaseVisualizationDataMetadata {
    /** How the values are formatted. */
    @SerializedName("format")
    val format: Format? = null

    /** The aggregate of the result (its field type, e.g. "integer", "duration"). */
    @SerializedName("aggregate")
    val aggregate: Aggregate? = null

    /** The label of the data source the result comes from. */
    @SerializedName("dataSourceLabel")
    val dataSourceLabel: String? = null

    data class Aggregate(
        @SerializedName("fieldType") val fieldType: String? = null,
    )
}
