/*
 * Adds one Operator, read from the JSON key "Operator", to the superclass's filter state. When
 * nothing else sets the field, it starts as a new Operator. The copy constructor, equals, hashCode
 * and the parcel read and write each extend the superclass version with this field. CREATOR
 * rebuilds instances through the parcel constructor.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BooleanFilter : FiltersModel {

    /**
     * The read order must mirror writeToParcel: the superclass fields first, then this class's.
     */
    constructor(source: Parcel) : super(source) {
        operator = source.readParcelable<Operator>(Operator::class.java.classLoader)
    }

    constructor() : super()
    constructor(other: BooleanFilter) : super(other) {
        // The copy points to the same Operator object, so changes made inside that operator show
        // in both filters.
        operator = other.operator
    }

    override fun clone(): BooleanFilter {
        return BooleanFilter(this)
    }

    @SerializedName("Operator")
    var operator: Operator? = Operator()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanFilter) return false
        if (!super.equals(other)) return false
        // Two boolean filters with the same values but different operators are unequal.
        if (operator != other.operator) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (operator?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written after the superclass fields, in the same order the parcel constructor reads it.
        dest.writeParcelable(operator, flags)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<BooleanFilter> = object : Parcelable.Creator<BooleanFilter> {
            override fun createFromParcel(source: Parcel): BooleanFilter {
                return BooleanFilter(source)
            }

            override fun newArray(size: Int): Array<BooleanFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
