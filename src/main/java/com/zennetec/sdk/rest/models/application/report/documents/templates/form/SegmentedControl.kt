/*
 * Holds a segmented control's item list, height and minimum width as read from JSON by Gson, and
 * carries them across Android Parcels. Unset sizes resolve to MEDIUM before the two public size
 * getters turn them into fixed numbers. Parceling writes height, then width, then the item list,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * equals and hashCode compare the raw nullable fields, not the MEDIUM defaults.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.utils.ParcelEnumWriter

class SegmentedControl() : Parcelable {

    @SerializedName("SegmentItemViews")
    private var segmentItemViewList: MutableList<SegmentItemView>? = mutableListOf()

    @SerializedName("Height")
    private var segmentHeight: SegmentSize? = null

    @SerializedName("MinimumWidth")
    private var minimalWidth: SegmentSize? = null

    /**
     * When the field is null, each call returns a new empty list, so anything added to that list
     * is not kept.
     */
    val segmentItemViews: MutableList<SegmentItemView>
        get() = segmentItemViewList ?: mutableListOf()

    private val segmentHeightOrMedium
        get() = segmentHeight ?: SegmentSize.MEDIUM

    private val segmentMinimumWidthOrMedium
        get() = minimalWidth ?: SegmentSize.MEDIUM

    /**
     * A height that is unset resolves to MEDIUM and yields 96.
     */
    val segmentHeightInDP
        get() = when (segmentHeightOrMedium) {
            SegmentSize.SMALL -> 64
            SegmentSize.MEDIUM -> 96
            SegmentSize.LARGE -> 172
        }

    /**
     * A LARGE minimum width yields 135, and an unset one yields 75.
     */
    val segmentMinimumWidthInDP
        get() = when(segmentMinimumWidthOrMedium) {
            SegmentSize.SMALL -> 50
            SegmentSize.MEDIUM -> 75
            SegmentSize.LARGE -> 135
        }

    constructor(source: Parcel) : this() {
        // Sizes are stored by enum name; missing or unknown names fall back to MEDIUM
        val heightName = source.readString()
        segmentHeight = enumValues<SegmentSize>().firstOrNull { it.name == heightName }
            ?: SegmentSize.MEDIUM
        val minimalWidthName = source.readString()
        minimalWidth = enumValues<SegmentSize>().firstOrNull { it.name == minimalWidthName }
            ?: SegmentSize.MEDIUM
        // The list is read after the two sizes to match writeToParcel, and its items are appended
        // to the list the field already holds from this().
        source.readList(segmentItemViews, ItemView::class.java.classLoader)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SegmentedControl
        if (segmentHeight != other.segmentHeight) return false
        if (minimalWidth != other.minimalWidth) return false
        if (segmentItemViewList != other.segmentItemViewList) return false

        return true
    }

    override fun describeContents(): Int = 0

    /**
     * The Parcel constructor reads the values back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelEnumWriter.write(dest, segmentHeight)
        ParcelEnumWriter.write(dest, minimalWidth)
        dest.writeList(segmentItemViewList)
    }

    override fun hashCode(): Int {
        // Built from the same fields that equals compares.
        var result = 0
        result = 31 * result + (segmentHeight?.hashCode() ?: 0)
        result = 31 * result + (minimalWidth?.hashCode() ?: 0)
        result = 31 * result + (segmentItemViewList?.hashCode() ?: 0)
        return result
    }


    /**
     * The Android Parcelable runtime looks up this companion by the name CREATOR to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SegmentedControl> {
        override fun createFromParcel(parcel: Parcel) = SegmentedControl(parcel)

        override fun newArray(size: Int): Array<SegmentedControl?> = arrayOfNulls(size)
    }
}
