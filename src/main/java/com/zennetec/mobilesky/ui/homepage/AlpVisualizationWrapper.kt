/*
 * Wraps a map of VisualizationItem values keyed by string ids so it can be stored in a Parcel and
 * compared by content. writeToParcel writes the map with writeMap. The Parcel constructor, reached
 * through CREATOR, fills a new HashMap with readMap using VisualizationItem's class loader.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem
import java.util.Objects

/**
 * Parcelable wrapper for visualization items keyed by visualization id
 */
class AlpVisualizationWrapper() : Parcelable {

    var visualizationItems: Map<String, VisualizationItem> = mutableMapOf()

    constructor(parcel: Parcel) : this() {
        visualizationItems = HashMap<String, VisualizationItem>().apply {
            parcel.readMap(this, VisualizationItem::class.java.classLoader)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AlpVisualizationWrapper

        return visualizationItems == other.visualizationItems
    }

    /**
     * Objects.hash over the single map gives 31 plus the map's hash, so wrappers with equal maps
     * hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        return Objects.hash(visualizationItems)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(visualizationItems)
    }

    companion object CREATOR : Parcelable.Creator<AlpVisualizationWrapper> {
        override fun createFromParcel(parcel: Parcel): AlpVisualizationWrapper =
            AlpVisualizationWrapper(parcel)

        override fun newArray(size: Int): Array<AlpVisualizationWrapper?> = arrayOfNulls(size)
    }
}
