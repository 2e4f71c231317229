/*
 * Lets a map of ChartItem values keyed by string ids travel through a Parcel, with equality and
 * hashing based on the map's contents. The secondary constructor reads the format that writeMap
 * produces and loads values with ChartItem's class loader. Both sides must keep using the matching
 * readMap/writeMap pair.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import java.util.Objects

/**
 * Parcelable wrapper for chart items keyed by chart id
 */
class AlpChartsReportsWrapper() : Parcelable {

    var chartItems: Map<String, ChartItem> = mutableMapOf()

    constructor(parcel: Parcel) : this() {
        // Deserialization always yields a HashMap, so the original map's iteration order is not
        // kept.
        chartItems = HashMap<String, ChartItem>().apply {
            parcel.readMap(this, ChartItem::class.java.classLoader)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AlpChartsReportsWrapper

        return chartItems == other.chartItems
    }

    override fun hashCode(): Int {
        return Objects.hash(chartItems)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(chartItems)
    }

    companion object CREATOR : Parcelable.Creator<AlpChartsReportsWrapper> {
        override fun createFromParcel(parcel: Parcel): AlpChartsReportsWrapper =
            AlpChartsReportsWrapper(parcel)

        override fun newArray(size: Int): Array<AlpChartsReportsWrapper?> = arrayOfNulls(size)
    }
}
