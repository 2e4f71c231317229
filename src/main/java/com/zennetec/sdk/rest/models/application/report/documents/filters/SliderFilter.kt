/*
 * Describes a range filter driven by a slider. The min and max bounds come from the string values
 * in range, the thumb positions come from the base model's selection, and the display format and
 * step count are derived from those bounds. The object is built by Gson through range, by Parcel,
 * or by copying. The Parcel constructor reads range after the base fields, in the same order
 * writeToParcel writes them, so both must change together.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SliderFilter : FiltersModel {

    constructor(source: Parcel) : super(source) {
        range = source.readParcelable<Range>(Range::class.java.classLoader)
    }

    constructor() : super()
    constructor(sliderFilter: SliderFilter) : super(sliderFilter) {
        // The copy holds the same Range instance as the source, so changes to that object show in
        // both.
        range = sliderFilter.range
    }

    override fun clone(): SliderFilter {
        return SliderFilter(this)
    }

    @SerializedName("RangeOperators")
    var range: Range? = Range()

    /**
     * Counts the characters after the first '.', so "10.25" gives 2 and a string without a point
     * gives 0.
     */
    private fun getDecimalPlace(input: String): Int {
        val point = input.indexOf('.')
        return if (point > -1) {
            input.substring(point + 1).length
        } else 0
    }

    /**
     * Takes the larger decimal count of the two bounds: with min 1.5 and max 10.25, the texts
     * "1.5" and "10.25" give 1 and 2, so the result is 2.
     */
    private val decimalPlaceForSlider: Int
        get() {
            val decimalPlaceMin = getDecimalPlace(min.toString())
            val decimalPlaceMax = getDecimalPlace(max.toString())
            return if (decimalPlaceMin > decimalPlaceMax) {
                decimalPlaceMin
            } else {
                decimalPlaceMax
            }
        }

    private fun isMaxValid(): Boolean {
        return range?.to?.max != null && range?.to?.max?.length!! > 0
    }

    private fun isMinValid(): Boolean {
        return range?.from?.min != null && range?.from?.min?.length!! > 0
    }

    val indicatorTextDecimalFormat: String
        get() {
            // A non-empty format string from the base model wins; otherwise the data type picks
            // the pattern, and whole-number types get "0".
            return if (format.getFormatString().isNotEmpty()) {
                format.getFormatString()
            } else when (dataType) {
                DataType.INTEGER,
                DataType.LONG -> "0"

                DataType.DECIMAL,
                DataType.DOUBLE,
                DataType.PRICE,
                DataType.CURRENCY,
                DataType.FLOATING_POINT -> {
                    // Builds "0." plus one zero per decimal place, so 2 places give "0.00".
                    val decimal = decimalPlaceForSlider
                    if (decimal > 0) {
                        val dStr = StringBuilder("0.")
                        for (i in decimal downTo 1) {
                            dStr.append("0")
                        }
                        dStr.toString()
                    } else "0.00"
                }

                else -> "0"
            }
        }

    val min: Float
        get() = if (isMinValid() && range?.from?.min != null) {
            range?.from?.min!!.toFloat()
        } else 0f

    val max: Float
        get() = if (isMaxValid() && range?.to?.max != null) {
            range?.to?.max!!.toFloat()
        } else 0f

    val leftProgress: Float
        get() = if (getSelectedItemPosition(0).isEmpty()) {
            min
        } else try {
            getSelectedItemPosition(0).toFloat()
        } catch (numberFormatException: NumberFormatException) {
            min
        }

    val rightProgress: Float
        get() = if (getSelectedItemPosition(1).isEmpty()) {
            max
        } else try {
            getSelectedItemPosition(1).toFloat()
        } catch (numberFormatException: NumberFormatException) {
            max
        }

    /**
     * Reads the first element of the selected pair at index 0 for the left side or index 1 for the
     * right. It returns min or max when the list is too short or that element is null.
     */
    fun getValue(isLeftValue: Boolean = true): Float {
        val value = if (isLeftValue) min else max
        if (selectedValues.isNotEmpty()) {
            if (isLeftValue) {
                selectedValues.firstOrNull()?.first?.let { return it.toFloat() }
            } else if (selectedValues.size > 1) {
                selectedValues[1]?.first?.let { return it.toFloat() }
            }
        }
        return value
    }

    val sliderStepSize: Int
        get() {
            // Yields how many steps fit between the bounds: min 0, max 100 and step 5 give 20. A
            // missing step, or one of 0 or less, gives 0.
            var stepCount = 0
            range?.let {
                it.sliderStepSize?.let { step ->
                    if (step > 0.0) stepCount = ((max - min) / step).toInt()
                }
            }
            return stepCount
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderFilter) return false
        if (!super.equals(other)) return false

        if (range != other.range) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (range?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(range, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<SliderFilter> =
            object : Parcelable.Creator<SliderFilter> {
                override fun createFromParcel(source: Parcel): SliderFilter {
                    return SliderFilter(source)
                }

                override fun newArray(size: Int): Array<SliderFilter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
