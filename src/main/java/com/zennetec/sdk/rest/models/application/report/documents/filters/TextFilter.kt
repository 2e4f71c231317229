/*
 * Text filter model that adds one Operator to the base filter fields, carried through Gson,
 * copying and Parcel. equals and hashCode combine the base result with the operator. The Parcel
 * constructor reads the operator after the base fields, matching the order in which writeToParcel
 * writes it.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TextFilter : FiltersModel {

    constructor(source: Parcel) : super(source) {
        operator = source.readParcelable<Operator>(Operator::class.java.classLoader)
    }

    constructor() : super()
    constructor(textFilter: TextFilter) : super(textFilter) {
        // The copy holds the same Operator instance as the source.
        operator = textFilter.operator
    }

    override fun clone(): TextFilter {
        return TextFilter(this)
    }

    @SerializedName("Operator")
    var operator: Operator? = Operator()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFilter) return false
        if (!super.equals(other)) return false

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
        dest.writeParcelable(operator, flags)
    }

    companion object {
        /**
         * Exposed as a static field so Parcel can find the creator by name.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<TextFilter> = object : Parcelable.Creator<TextFilter> {
            override fun createFromParcel(source: Parcel): TextFilter {
                return TextFilter(source)
            }

            override fun newArray(size: Int): Array<TextFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
