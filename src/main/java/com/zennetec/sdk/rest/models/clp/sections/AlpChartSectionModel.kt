/*
 * Holds a chart section's chart items on top of the base chart section state, and carries them
 * through Android parcels, cloning, equality and hashing. A null chartItems list marks the section
 * as still loading. The parcel encoding keeps that null apart from an empty list by writing -1 as
 * the size. Base fields are written and read first, then the chart items, so writeToParcel and the
 * parcel constructor must keep the same order.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType

class AlpChartSectionModel : BaseAlpChartSectionModel {
    var chartItems: List<ChartItem>? = null

    override fun isLoading(): Boolean = chartItems == null

    constructor() : super()

    /**
     * Writes the item count, or -1 when chartItems is null, followed by each item; readChartItems
     * expects exactly this layout.
     */
    private fun writeChartItemsToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chartItems?.size ?: -1)
        chartItems?.forEach { parcel.writeParcelable(it, flags) }
    }

    private fun readChartItems(parcel: Parcel): List<ChartItem>? {
        val size = parcel.readInt()

        // A negative count restores null, so a loading section stays loading after a parcel round
        // trip, while a count of 0 gives an empty, non-loading list.
        return if (size < 0) {
            null
        } else {
            mutableListOf<ChartItem>().apply {
                repeat(size) {
                    // Items that read back as null are skipped, so the list can end up shorter
                    // than size.
                    parcel.readParcelable<ChartItem>(ChartItem::class.java.classLoader)?.let {
                        add(it)
                    }
                }
            }
        }
    }

    @Suppress("FunctionNaming")
    override fun `clone`(): AlpSectionModel = AlpChartSectionModel().apply { copyFrom(this@AlpChartSectionModel) }

    /**
     * chartItems is assigned by reference, so a clone and its source share the same list object.
     */
    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpChartSectionModel) {
            chartItems = source.chartItems
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        chartItems = readChartItems(parcel)
    }

    fun getChartIds() = _chartIds ?: mutableListOf()

    fun getChartSectionType(): ChartSectionType = _chartSectionType ?: ChartSectionType.Report

    fun getChartReportType(): ReportType {
        // Returns the type of the first item whose report model has a non-null reportType; a null
        // list or no such item yields Unknown.
        return chartItems?.find { it.chartReportModel.reportType != null }?.chartReportModel?.type ?: ReportType.Unknown
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        writeChartItemsToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpChartSectionModel

        if (chartItems != other.chartItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (chartItems?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<AlpChartSectionModel> {
        override fun createFromParcel(parcel: Parcel) = AlpChartSectionModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AlpChartSectionModel?>(size)
    }
}
