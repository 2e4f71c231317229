/*
 * Models a date filter of a list document: the shared FiltersModel state plus an Operator and a
 * Range, each created empty by default. CREATOR rebuilds it through the Parcel constructor, which
 * reads in the order writeToParcel writes. clone goes through the copy constructor, so the copy
 * shares the same Operator and Range objects. equals and hashCode add these two fields to the
 * superclass checks.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DateFilter : FiltersModel {

    /**
     * The read order must mirror writeToParcel: the superclass fields first, then this class's.
     */
    constructor(source: Parcel) : super(source) {
        // The property initializers have already run by this point, and readParcelable returns
        // null when null was written, so a null operator or range replaces the empty default.
        operator = source.readParcelable<Operator>(Operator::class.java.classLoader)
        range = source.readParcelable<Range>(Range::class.java.classLoader)
    }

    constructor() : super()
    constructor(other: DateFilter) : super(other) {
        operator = other.operator
        range = other.range
    }

    override fun clone(): DateFilter {
        return DateFilter(this)
    }

    @SerializedName("Operator")
    var operator: Operator? = Operator()
    @SerializedName("RangeOperators")
    var range: Range? = Range()

    /**
     * The selected values that are epoch milliseconds, in selection order; values that are not
     * numbers are skipped.
     */
    fun getSelectedDateInLong(): List<Long> =
        selectedValues.mapNotNull { pair -> pair?.second?.toLongOrNull() ?: pair?.first?.toLongOrNull() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateFilter) return false
        if (!super.equals(other)) return false
        if (operator != other.operator) return false
        if (range != other.range) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Each field is folded in as 31 * result + its hash, with null counting as 0. For example,
        // a base hash of 7, an operator hash of 3 and no range give 31 * 7 + 3 = 220, then 31 *
        // 220 = 6820.
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + (range?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(operator, flags)
        dest.writeParcelable(range, flags)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<DateFilter> = object : Parcelable.Creator<DateFilter> {
            override fun createFromParcel(source: Parcel): DateFilter {
                return DateFilter(source)
            }

            override fun newArray(size: Int): Array<DateFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
