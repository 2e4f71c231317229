/*
 * Holds a time-series chart: a map of named series configurations, a list of rows keyed by column
 * name, and formatter labels for the x axis. Series are addressed by position in the series map's
 * key order, and that position joins each configuration to its column in the rows, to x labels,
 * colors and categories. Getters build per-series entries, totals, titles and a drill-down URL
 * from this state. The model round-trips through a Parcel, where the read constructor must consume
 * fields in exactly the order writeToParcel emits them.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.Identifiable
import com.zennetec.sdk.utils.toEnum
import com.zennetec.sdk.utils.writeToParcel
import kotlin.text.toDoubleOrNull

/**
 * TimeSeriesReportModel Class is used to represent the chart data.
 * TimeSeriesReportModel class extends ChartReportModel class.
 *
 * @property reportName The name of the report associated with the chart.
 * @property chartTitle A user-defined title summarizing the insights that the chart provides.
 * @property yAxisConfig Configuration for Y-Axis.
 * @property seriesConfig A map of series configurations for different data seriesConfig.
 * @property formattersConfig Configuration for formatting chart data.
 * @property seriesData A list representing data points forming the time data series.
 * @property showChartTitle Whether to display the title of the chart.
 *
 */

open class TimeSeriesReportModel : ChartReportModel, Identifiable {
    // DO NOT REMOVE/CHANGE THE SERIALIZED NAMES
    @SerializedName("accessibilityTableCaption")
    var reportName = ""

    @SerializedName("chartTitle")
    var chartTitle = ""

    @SerializedName("yAxisConfig")
    var yAxisConfig: YAxisConfig? = null

    @SerializedName("seriesConfig")
    var seriesConfig: Map<String, DataSeriesConfig> = mutableMapOf()

    @SerializedName("formattersConfig")
    var formattersConfig: FormattersConfig? = null

    @SerializedName("seriesData")
    var seriesData: List<Map<String, String>> = mutableListOf()

    @SerializedName("showChartTitle")
    var showChartTitle = ""

    @SerializedName("navigationUrls")
    var navigationUrls: List<ChartNavigationUri> = mutableListOf()

    constructor() : super() {
        reportType = ReportType.TimeSeries
    }

    /**
     * Reads must follow the write order in writeToParcel after the superclass part: report type,
     * name, title, formatters, series map, rows, y-axis config, show-title flag.
     */
    constructor(source: Parcel): super(source) {
        reportType = ReportType.TimeSeries
        reportType = source.readString()?.toEnum<ReportType>() ?: ReportType.TimeSeries
        reportName = source.readString() ?: ""
        chartTitle = source.readString() ?: ""
        formattersConfig = source.readParcelable(FormattersConfig::class.java.classLoader)
        // readMap fills the map created by the field initializer in place rather than assigning a
        // new one.
        source.readMap(seriesConfig, DataSeriesConfig::class.java.classLoader)
        seriesData = TimeSeriesReportModel.CREATOR.readSeriesData(source)
        yAxisConfig = source.readParcelable(YAxisConfig::class.java.classLoader)
        showChartTitle = source.readString() ?: ""
    }

    constructor(
        reportName: String,
        chartTitle: String,
        yAxisConfig: YAxisConfig?,
        seriesConfig: Map<String, DataSeriesConfig>,
        formattersConfig: FormattersConfig?,
        seriesData: List<Map<String, String>>,
    ) {
        reportType = ReportType.TimeSeries
        this.reportName = reportName
        this.chartTitle = chartTitle
        this.yAxisConfig = yAxisConfig
        this.seriesConfig = seriesConfig
        this.formattersConfig = formattersConfig
        this.seriesData = seriesData
    }

    /**
     * Falls back to reportName whenever chartTitle is empty, so a blank title never reaches the
     * chart.
     */
    override fun getCharTitle(): String {
        return if (chartTitle.isNotEmpty()) {
            chartTitle
        } else reportName
    }

    /**
     * A "drilldown" navigation entry with a non-empty url wins; otherwise the URL is built from
     * the first series, e.g. tableName "incident" and filterQuery "active=true" give
     * "incident_list.do?sysparm_query=active=true". An empty seriesConfig makes first() throw.
     */
    fun getDrilldownUrl(): String {
        val analyticsConfig = getFirstSeriesConfig()
        val defaultAnalyticsUrl = analyticsConfig.tableName + "_list.do?sysparm_query=" + analyticsConfig.filterQuery
        return if (navigationUrls.isNotEmpty()) {
            navigationUrls.find { it.type == "drilldown" }?.url?.takeIf { it.isNotEmpty() }
                ?: defaultAnalyticsUrl
        } else defaultAnalyticsUrl
    }

    /**
     * Index is a position in the series map's key order; an index outside that range throws
     * IndexOutOfBoundsException.
     */
    fun getTableName(dataSetIndex: Int): String {
        val dataSourceKeys = getDataSeriesKeys()
        return seriesConfig[dataSourceKeys[dataSetIndex]]?.tableName.orEmpty()
    }

    fun getAggregateFunction(dataSetIndex: Int): String {
        val dataSourceKeys = getDataSeriesKeys()
        return seriesConfig[dataSourceKeys[dataSetIndex]]?.aggregateFunction.orEmpty()
    }

    /**
     * Emits one entry per row of seriesData, so every series has the same length. A row whose y
     * column is missing or empty yields "0", keeping positions aligned with the x labels. Each row
     * must contain "x", as getValue throws otherwise.
     */
    open fun getSeriesByDataSourceIndex(dataSourceIndex: Int): List<DataSeriesEntry> {
        val dataSeriesList = mutableListOf<DataSeriesEntry>()
        val key = getDataSeriesKeys()[dataSourceIndex]
        val dataSeriesConfig = seriesConfig[key]
        val yKey = dataSeriesConfig?.y
        for ((index, series) in seriesData.withIndex()) {
            val yValue = if (yKey != null && series.containsKey(yKey)) series.getValue(yKey) else null
            if (!yValue.isNullOrEmpty()) {
                dataSeriesList.add(
                    DataSeriesEntry(
                        dataSetIndex = dataSourceIndex,
                        rawXValue = series.getValue("x"),
                        xValue = getXLabel(index) ?: "",
                        yValue = yValue,
                        label = key
                    )
                )
            } else {
                dataSeriesList.add(
                    DataSeriesEntry(
                        dataSetIndex = dataSourceIndex,
                        rawXValue = series.getValue("x"),
                        xValue = getXLabel(index) ?: "",
                        yValue = "0",
                        label = key
                    )
                )
            }
        }
        return dataSeriesList
    }

    fun getYtitle(): String? {
        return yAxisConfig?.yConfiguration?.title
    }

    private fun getDataSourceCount(): Int = seriesConfig.size

    fun getDataSourcesConfig(): List<DataSeriesConfig> = seriesConfig.values.toList()

    fun getColors(): List<String> = seriesConfig.map { it.value.color }

    /**
     * Throws NoSuchElementException when seriesConfig is empty.
     */
    fun getFirstSeriesConfig(): DataSeriesConfig {
        return seriesConfig.values.first()
    }

    /**
     * Throws if there are no series or the first series has no aggregate queries.
     */
    fun getFirstAggregateQueries(): String {
        return seriesConfig.values.first().aggregateQueries.values.first()
    }

    open fun getXLabels(): List<String> {
        return formattersConfig?.xLabels ?: emptyList()
    }

    /**
     * Despite its name this returns the series' own label: "" for an unknown key, and null when
     * the key exists but its label is null.
     */
    fun getXLabel(dataSeriesKey: String): String? {
        return if (seriesConfig.containsKey(dataSeriesKey)) {
            seriesConfig[dataSeriesKey]?.label
        } else ""
    }

    /**
     * Returns null instead of throwing when the row index is past the formatter labels.
     */
    fun getXLabel(index: Int): String? {
        val xLabels = getXLabels()
        return if (index < xLabels.size) {
            xLabels[index]
        } else null
    }

    /**
     * Pairs keys and values by position from the same map, so category i describes the series at
     * data-set index i used by the other getters.
     */
    open fun getCategories(): List<ChartCategory> {
        val categories = mutableListOf<ChartCategory>()
        val dataSources = seriesConfig.values.toList()
        val keys = seriesConfig.keys.toList()
        dataSources.indices.forEach {
            categories.add(
                ChartCategory(
                    dataSetIndex = it,
                    label = keys[it],
                    title = dataSources[it].label,
                    color = dataSources[it].color
                )
            )
        }
        return categories
    }

    fun getDataSeriesLabel(dataSourceIndex: Int): String {
        val key = getDataSeriesKeys()[dataSourceIndex]
        return seriesConfig[key]?.label.orEmpty()
    }

    /**
     * Every index-based getter goes through this list, so the map's iteration order defines what
     * each data-set index means.
     */
    protected fun getDataSeriesKeys(): List<String> = seriesConfig.keys.toList()

    fun isNegativeValueExists(): Boolean {
        for (data in seriesData) {
            for (value in data.filterKeys { it != "x" }.values) {
                // Every value in every row is parsed except the "x" values. A value that cannot
                // be parsed as a float throws NumberFormatException.
                if (value.toFloat() < 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only with two or more series configurations.
     */
    fun isMultiLine(): Boolean {
        return getDataSourceCount() > 1
    }

    fun getDataSeriesType(dataSourceIndex: Int): DataSeriesType {
        val dataSourceKeys = getDataSeriesKeys()
        // Uses the first declared type of the series and defaults to Line when none are given or
        // the key has no configuration.
        return seriesConfig[dataSourceKeys[dataSourceIndex]]?.types?.firstOrNull() ?: DataSeriesType.Line
    }

    /**
     * Sums each series' y column over all rows, one total per series in key order. A value that
     * does not parse counts as 0, e.g. "2", "abc", "3.5" total 5.5. A series whose y is null adds
     * nothing, since no row has a null key.
     */
    fun getDataSetsCounts(): List<Double> {
        val counts = mutableListOf<Double>()
        for (collection in seriesConfig.keys) {
            var collectionCount = 0.0
            for (data in seriesData) {
                val yColumnName = seriesConfig[collection]?.y
                data[yColumnName]?.let {
                    collectionCount += it.toDoubleOrNull()?.toDouble() ?: 0.0
                }
            }
            counts.add(collectionCount)
        }
        return counts
    }

    fun getDataSetKey(dataSetIndex: Int): String? {
        // Unlike getTableName, an index past the end returns null rather than throwing.
        return if (dataSetIndex < seriesConfig.keys.size) {
            seriesConfig.keys.toList()[dataSetIndex]
        } else null
    }

    override fun getId(): String {
        return chartReportId ?: ""
    }

    override fun getName(): String {
        return reportName
    }

    override fun getChartTypeDisplayName(): String {
        return DISPLAY_NAME
    }

    /**
     * Emptiness depends only on rows; a model with series configured but no rows counts as empty.
     */
    override fun isEmpty(): Boolean {
        return seriesData.isEmpty()
    }

    /**
     * Mixes the same fields that equals compares, so equal models hash alike; navigationUrls and
     * showChartTitle take part in neither.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + reportName.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + (yAxisConfig?.hashCode() ?: 0)
        result = 31 * result + seriesConfig.hashCode()
        result = 31 * result + (formattersConfig?.hashCode() ?: 0)
        result = 31 * result + seriesData.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The superclass check runs first, so differences in shared chart fields decide before
        // this class's fields are compared.
        if (!super.equals(other)) return false
        if (other !is TimeSeriesReportModel) return false

        if (reportName != other.reportName) return false
        if (chartTitle != other.chartTitle) return false
        if (yAxisConfig != other.yAxisConfig) return false
        if (seriesConfig != other.seriesConfig) return false
        if (formattersConfig != other.formattersConfig) return false
        if (seriesData != other.seriesData) return false

        return true
    }

    /**
     * Assigns the other model's references directly, so both models then share the same maps and
     * lists.
     */
    override fun update(other: ChartReportModel) {
        super.update(other)
        if (other is TimeSeriesReportModel) {
            reportName = other.reportName
            chartTitle = other.chartTitle
            yAxisConfig = other.yAxisConfig
            seriesConfig = other.seriesConfig
            formattersConfig = other.formattersConfig
            seriesData = other.seriesData
            navigationUrls = other.navigationUrls
            showChartTitle = other.showChartTitle
        }
    }

    /**
     * Only the exact value "never" hides the title; the empty default shows it.
     */
    fun toShowChartTitle(): Boolean {
        return showChartTitle != "never"
    }

    /**
     * The write order here is the contract the Parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeToParcel(reportType)
        dest.writeString(reportName)
        dest.writeString(chartTitle)
        dest.writeParcelable(formattersConfig, flags)
        dest.writeMap(seriesConfig)
        dest.writeList(seriesData)
        dest.writeParcelable(yAxisConfig, flags)
        dest.writeString(showChartTitle)
    }

    companion object CREATOR : Parcelable.Creator<TimeSeriesReportModel> {
        const val DISPLAY_NAME: String = "Time series"

        override fun createFromParcel(parcel: Parcel): TimeSeriesReportModel {
            return TimeSeriesReportModel(parcel)
        }

        override fun newArray(size: Int): Array<TimeSeriesReportModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Rows are read with the Map class loader into a fresh list, matching the writeList call
         * in writeToParcel.
         */
        private fun readSeriesData(parcel: Parcel): List<Map<String, String>> {
            val seriesData = mutableListOf<Map<String, String>>()
            parcel.readList(seriesData, Map::class.java.classLoader)
            return seriesData
        }
    }
}
