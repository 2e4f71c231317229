/*
 * Sends chart-screen analytics through an injected tracker provider. It reports action
 * confirmations for charts, and drill-down and screen-open events whose parameter maps hold a
 * serialized visualization type and a title. get() is called on every track call, and a null
 * tracker makes the call do nothing. A missing type falls back to UNKNOWN, and a missing or empty
 * title falls back to "NA".
 */
package app.chart

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import javax.inject.Inject
import javax.inject.Provider

class ChartAnalyticsTracker @Inject constructor(
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
) {

    /**
     * The type comes from the visualization and the title from getVisualizationTitle, so a null
     * visualization yields UNKNOWN and "NA".
     */
    private fun buildVisualizationParams(visualization: Visualization?): Map<String, Any> {
        val type = visualization?.type ?: VisualizationType.UNKNOWN
        return mapOf(
            AppseeAnalyticsTracker.AnalyticsKey.DATA_VISUALIZATION_TYPE.keyString to
                VisualizationType.getSerializedName(type),
            AppseeAnalyticsTracker.AnalyticsKey.DATA_VISUALIZATION_TITLE.keyString to
                getVisualizationTitle(visualization)
        )
    }

    private fun buildChartDataParams(nowChartData: NowChartData): Map<String, Any> {
        val nowMetadata = nowChartData.nowMetadata
        val visualizationType = nowMetadata?.visualizationType ?: VisualizationType.UNKNOWN
        val chartTitle = nowMetadata?.chartTitle
        // A null title and an empty title both map to "NA", so a chartTitle of "" is reported as
        // "NA", not as a blank string.
        val analyticCommonObjectType = if (chartTitle?.isNotEmpty() == true) {
            chartTitle
        }else {
            "NA"
        }
        return mapOf(
            AppseeAnalyticsTracker.AnalyticsKey.DATA_VISUALIZATION_TYPE.keyString to VisualizationType.getSerializedName(visualizationType),
            AppseeAnalyticsTracker.AnalyticsKey.DATA_VISUALIZATION_TITLE.keyString to analyticCommonObjectType
        )
    }

    private fun getVisualizationTitle(visualization: Visualization?): String {
        return if (visualization == null) {
            "NA"
        } else {
            // A null properties, a null headerTitle or an empty headerTitle each fall through to
            // "NA".
            visualization.metadata.properties?.headerTitle?.takeIf { it.isNotEmpty() } ?: "NA"
        }
    }

    fun trackChartAcceptance(
        functionId: String?,
        functionName: String?,
        acceptance: String,
        isOfflineMode: Boolean
    ) {
        // The screen type is always CHART_TEMPLATE, and acceptance is forwarded unchanged along
        // with the offline flag.
        appseeAnalyticsTracker.get()?.trackActionConfirmation(
            functionId,
            functionName,
            acceptance,
            isOfflineMode,
            AppseeAnalyticsTracker.ScreenType.CHART_TEMPLATE
        )
    }

    fun trackDrillDown(visualization: Visualization?) {
        appseeAnalyticsTracker.get()?.trackOrQueueEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.DATA_VISUALIZATION_CHART_SCREEN_DRILL_DOWN.eventString, buildVisualizationParams(visualization)
        )
    }

    fun trackScreenOpen(nowChartData: NowChartData) {
        appseeAnalyticsTracker.get()?.trackOrQueueEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.DATA_VISUALIZATION_CHART_SCREEN_OPEN.eventString, buildChartDataParams(nowChartData)
        )
    }

}
