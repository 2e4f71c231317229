package app.di.factories

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RangeItem

/**
 * Comparator for sorting [RangeItem] objects based on their [RangeItem.startValue].
 *
 * This comparator is used to ensure that range items are processed
 * in ascending order of their start values.
 */
class StartValueComparator(
) : Comparator<RangeItem> {

    /**
     * Null start values compare as smaller than any value, so they sort first.
     */
    override fun compare(first: RangeItem, second: RangeItem): Int =
        compareValues(first.startValue, second.startValue)
}
