package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/**
 * Chart kinds of a data visualization, by the type name the server gives them.
 */
enum class VisualizationType {
    @SerializedName("line") LINE,
    @SerializedName("spline") SPLINE,
    @SerializedName("step") STEP,
    @SerializedName("verticalBar") VERTICAL_BAR,
    @SerializedName("pie") PIE,
    @SerializedName("donut") DONUT,
    @SerializedName("singleScore") SINGLE_SCORE,
    /** A type the app cannot draw. */
    UNKNOWN;

    companion object {
        /**
         * The server's name of a type (its JSON name); the constant's name when it has none.
         */
        @JvmStatic
        fun getSerializedName(type: VisualizationType): String =
            VisualizationType::class.java.getField(type.name).getAnnotation(SerializedName::class.java)?.value
                ?: type.name
    }
}
