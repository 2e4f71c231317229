/*
 * Models a duration filter of a list document: the shared FiltersModel state plus one Range, empty
 * by default. CREATOR rebuilds it through the Parcel constructor, which reads the range after the
 * superclass state, just as writeToParcel writes it. clone uses the copy constructor, so the copy
 * shares the same Range object.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DurationFilter : FiltersModel {

    /**
     * The read order must mirror writeToParcel: the superclass fields first, then this class's.
     */
    constructor(source: Parcel) : super(source) {
        range = source.readParcelable<Range>(Range::class.java.classLoader)
    }

    constructor() : super()
    constructor(other: DurationFilter) : super(other) {
        range = other.range
    }

    override fun clone(): DurationFilter {
        return DurationFilter(this)
    }

    @SerializedName("RangeOperators")
    var range: Range? = Range()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DurationFilter) return false
        if (!super.equals(other)) return false
        if (range != other.range) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null range adds 0, so a filter with no range hashes to 31 times the base hash.
        result = 31 * result + (range?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(range, flags)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<DurationFilter> = object : Parcelable.Creator<DurationFilter> {
            override fun createFromParcel(source: Parcel): DurationFilter {
                return DurationFilter(source)
            }

            override fun newArray(size: Int): Array<DurationFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
