/*
 * Decides whether a cell filter holds a usable selection and whether its from/to range is in
 * order. There is one extension per filter kind, plus two dispatchers, isCellFilterEmpty and
 * isCellRangeValid, that pick the check by runtime type. Selected values are read as a list of
 * nullable pairs whose first element is the entered text, and missing or blank text counts as no
 * value. Range checks parse both ends by the filter's data type, or by DurationParser for
 * durations.
 */
@file:JvmName("FilterValidator")

package app.filters.callbacks

import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter

/**
 * A box filter is non-empty as soon as any entry has non-blank first text; null entries and
 * whitespace-only text are skipped.
 */
fun BoxFilter.isBoxFilterEmpty(): Boolean {
    val selectedValues = this.selectedValues

    if (selectedValues.isNotEmpty() && selectedValues.size > 0) {
        selectedValues.forEach { pair ->
            if (pair != null && (pair.first ?: "").trim().isNotEmpty()) {
                return false
            }
        }
    }
    return true
}

/**
 * Any filter kind not listed counts as empty only when its list has no entries at all, even blank
 * ones.
 */
fun isCellFilterEmpty(filter: CellFilter): Boolean {
    return when (filter) {
        is DurationFilter -> filter.isDurationFilterEmpty()
        is BoxFilter -> filter.isBoxFilterEmpty()
        is TextFilter -> filter.isTextFilterEmpty()
        is ListFilter -> filter.isListFilterEmpty()
        is DateFilter -> filter.isDateFilterEmpty()
        is SliderFilter -> filter.isSliderFilterEmpty()
        else -> filter.selectedValues.isEmpty()
    }
}

/**
 * A range with both ends set returns early, but a set from value alone also reaches the later
 * check. Example: a range with only "2" and no second entry gives a to of "", so the first test
 * fails; from is non-blank, so the result is false (not empty).
 */
fun DateFilter.isDateFilterEmpty(): Boolean {
    val selectedValues = this.selectedValues
    if (selectedValues.isNotEmpty() && selectedValues.size > 0) {
        val from = selectedValues.firstOrNull()?.first ?: ""
        if (isRange) {
            // Position 1 may be missing when a range filter has only one selected value.
            val to = selectedValues.getOrNull(1)?.first ?: ""
            if (from.trim().isNotEmpty() && to.trim().isNotEmpty()) {
                return false
            }
        }
        if (from.trim().isNotEmpty()) {
            return false
        }
    }
    return true
}

fun DurationFilter.isDurationFilterEmpty(): Boolean {
    val selectedValues = this.selectedValues

    if (selectedValues.isNotEmpty() && selectedValues.size > 0) {
        selectedValues.forEach { pair ->
            if (pair != null && (pair.first ?: "").trim().isNotEmpty()) {
                return false
            }
        }
    }
    return true
}

/**
 * Follows the same rule as box and duration filters: any non-blank first text makes the filter
 * non-empty.
 */
fun ListFilter.isListFilterEmpty(): Boolean {
    val selectedValues = this.selectedValues
    if (selectedValues.isNotEmpty() && selectedValues.size > 0) {
        selectedValues.forEach { pair ->
            if (pair != null && (pair.first ?: "").trim().isNotEmpty()) {
                return false
            }
        }
    }
    return true
}

/**
 * Needs at least two entries with both min and max non-empty, so a single entry counts as empty.
 * These values are not trimmed, so whitespace counts as set.
 */
fun SliderFilter.isSliderFilterEmpty(): Boolean {
    val selectedValues = this.selectedValues
    if (selectedValues.isNotEmpty() && selectedValues.size > 1) {
        val min = selectedValues.firstOrNull()?.first ?: ""
        val max = selectedValues[1]?.first ?: ""
        if (min.isNotEmpty() && max.isNotEmpty()) {
            return false
        }
    }
    return true
}

/**
 * Only the first entry is checked; later entries never make a text filter non-empty.
 */
fun TextFilter.isTextFilterEmpty(): Boolean {
    val selectedValues = this.selectedValues
    if (selectedValues.isNotEmpty() && selectedValues.size > 0) {
        val first = selectedValues.firstOrNull()?.first ?: ""
        if (first.trim().isNotEmpty()) {
            return false
        }
    }
    return true
}

/**
 * Returns true only when from parses strictly greater than to for a numeric type. Equal values,
 * non-numeric types and any NumberFormatException return false. Example: INTEGER "10" and "9"
 * gives 10 > 9, so true; "1.5" under INTEGER throws, so false.
 */
fun isRangeInverted(from: String, to: String, dataType: DataType): Boolean {
    try {
        when (dataType) {
            DataType.INTEGER -> {
                if (from.toInt() > to.toInt()) return true
            }
            DataType.CURRENCY, DataType.DECIMAL, DataType.PRICE -> {
                if (from.toBigDecimal() > to.toBigDecimal()) return true
            }
            DataType.FLOATING_POINT -> {
                if (from.toFloat() > to.toFloat()) return true
            }
            DataType.DOUBLE -> {
                if (from.toDouble() > to.toDouble()) return true
            }
            DataType.LONG -> {
                if (from.toLong() > to.toLong()) return true
            }
            else -> return false
        }
    } catch (e: NumberFormatException) {
        return false
    }

    return false
}

/**
 * A lone "." or "-", or "-.", at either end is rejected as partial input. With both ends set,
 * commas are stripped before comparing, so "1,000" against "999" compares 1000 > 999 and is
 * invalid. Fewer than two entries, or an empty end, counts as valid.
 */
fun BoxFilter.isBoxRangeValid(): Boolean {
    val selectedValues = this.selectedValues
    if (selectedValues.isNotEmpty() && selectedValues.size > 1) {
        val from = selectedValues.firstOrNull()?.first ?: ""
        val to = selectedValues[1]?.first ?: ""
        if ((from.length == 1 && Regex("[.-]").matches(from)) || (to.length == 1 && Regex("[.-]").matches(to))) {
            return false
        } else if (from == "-." || to == "-.") {
            return false
        }
        if (from.isNotEmpty() && to.isNotEmpty()) {
            return !isRangeInverted(
                from.replace(",", ""),
                to.replace(",", ""),
                dataType
            )
        }
    }
    return true
}

/**
 * Only duration and box filters have range rules; every other filter kind is valid.
 */
fun isCellRangeValid(filter: CellFilter): Boolean {

    return when (filter){
        is DurationFilter -> return filter.isDurationRangeValid()
        is BoxFilter -> return filter.isBoxRangeValid()
        else -> true
    }
}

/**
 * Converts both ends with DurationParser.toMillis and accepts equal or ascending values. Fewer
 * than two entries or an empty end counts as valid.
 */
fun DurationFilter.isDurationRangeValid(): Boolean {
    val selectedValues = this.selectedValues

    if (selectedValues.isNotEmpty() && selectedValues.size > 1) {
        val from = selectedValues.firstOrNull()?.first ?: ""
        val to = selectedValues[1]?.first ?: ""

        if (from.isNotEmpty() && to.isNotEmpty()) {
            val stringDurationParser = DurationParser
            val fromInMillis = stringDurationParser.toMillis(from)
            val toInMillis = stringDurationParser.toMillis(to)
            return fromInMillis <= toInMillis
        }
    }
    return true
}
