/*
 * Adds single score behaviour to the base builder: after the base flags it copies showTarget into
 * both target flags, fixes trendBy to "score" and sets the sparkline flag. Its applyTimeRange runs
 * inside that base call, before showTarget is copied.
 */
package app.data

import com.google.gson.Gson
import com.zennetec.sdk.rest.models.visualization.DataCategory
import com.zennetec.sdk.rest.models.visualization.DataConfigurations
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata

/**
 * Extends [DataConfigBuilder] with behaviour specific to [VisualizationType.SINGLE_SCORE] visualizations.
 */
class ScoreDataConfigBuilder(
    gson: Gson,
    metadata: VisualizationMetadata
) : DataConfigBuilder(gson, metadata) {

    override fun applyPropertyFlags(dataConfig: DataConfigurations) {
        super.applyPropertyFlags(dataConfig)
        metadata.properties?.showTarget?.let {
            dataConfig.includePersonalTargets = it
            dataConfig.includeGlobalTargets = it
        }
        dataConfig.trendBy = "score"
        dataConfig.includeSparkline = metadata.properties?.showSparkline
    }

    override fun applyTimeRange(dataConfig: DataConfigurations) {
        // The time range is applied only when applyDateRange is true, the type maps to SIMPLE and
        // setIndicatorFields has set an INDICATOR source type; a null type gives false.
        val applyTimeRange = when {
            metadata.properties?.applyDateRange == true && metadata.type?.let {
                toDataCategory(it).equals(DataCategory.SIMPLE)
            } == true -> {
                dataConfig.sourceType?.uppercase() == "INDICATOR"
            }
            else -> false
        }
        if (applyTimeRange) {
            super.applyTimeRange(dataConfig)
        }
        // A start time with no end time, for example "P30d" and null, turns both target flags off.
        val shouldDisableTargets = dataConfig.startTime?.isNotEmpty() == true && dataConfig.endTime.isNullOrEmpty()
        dataConfig.includeGlobalTargets = !shouldDisableTargets && dataConfig.includeGlobalTargets == true
        dataConfig.includePersonalTargets = !shouldDisableTargets && dataConfig.includePersonalTargets == true
    }
}
