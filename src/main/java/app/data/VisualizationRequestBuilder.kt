package app.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.visualization.GetVisualizationDataRequestBody
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import javax.inject.Inject

/**
 * Builds a [GetVisualizationDataRequestBody] from a [VisualizationMetadata].
 *
 * Iterates over the metrics declared in [metadata] and produces `data_configurations`
 * entries per metric using [DataConfigBuilder.buildDataConfig]. Each entry is finally
 * given its index in the list as `order`.
 *
 * Usage:
 * ```kotlin
 * val requestBody = VisualizationRequestBuilder(gson).buildRequestBody(metadata, targetDisplayType)
 * ```
 */
class VisualizationRequestBuilder @Inject constructor(private val gson: Gson) {
    /**
     * Builds a [GetVisualizationDataRequestBody] for the given [metadata].
     *
     * Processes each metric declared in [metadata].properties.metrics, building one
     * `data_configurations` entry per metric, plus a score entry for single score
     * visualizations shown on [TargetDisplayType.SCREEN].
     *
     * @param metadata The visualization metadata.
     * @param targetDisplayType Where the visualization is displayed.
     *
     * @return A [GetVisualizationDataRequestBody] holding the built entries.
     */
    fun buildRequestBody(metadata: VisualizationMetadata, targetDisplayType: TargetDisplayType): GetVisualizationDataRequestBody {
        val dataConfigurations = mutableListOf<JsonElement>()

        // The counter advances once per built entry, so score entries get their own numbers too.
        var metricId = 0
        metadata.properties?.metrics?.forEach { metric ->
            dataConfigurations.add(DataConfigBuilder(gson, metadata).buildDataConfig(metric, metricId++))
            // single score visualizations on screen get an extra score entry with targets and sparkline
            if (metadata.type == VisualizationType.SINGLE_SCORE && targetDisplayType == TargetDisplayType.SCREEN) {
                // The score entry directly follows its metric's entry for the same metric.
                dataConfigurations.add(ScoreDataConfigBuilder(gson, metadata).buildDataConfig(metric, metricId++))
            }
        }
        // Entries are renumbered 0, 1, 2 and so on, overwriting whatever order the builders set.
        dataConfigurations.forEachIndexed { index, dataConfig ->
            dataConfig.asJsonObject.addProperty("order", index)
        }

        return GetVisualizationDataRequestBody(
            data_configurations = dataConfigurations
        )
    }
}
