/*
 * Adapts a duration-filter binding to the shared min/max cell: the getters supply the title, the
 * two duration views, their labels and the separator, and validity comes from the DurationFilter
 * range check. Unlike BoxFilterCell, it does not override afterTextChanged, so this class adds no
 * recoloring on edits.
 */
package app.filters.callbacks

import android.content.Context
import android.view.View
import app.binding2.DurationFilterBinding
import app.model.ThemeColors
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter

/**
 * Filtering cell that contains two duration pickers with labels and a title
 */
class DurationFilterCell(
    context: Context,
    cellFilter: DurationFilter,
    position: Int,
    themeColors: ThemeColors,
    private val binding: DurationFilterBinding
) : AbstractFilterCell(context, cellFilter, position, themeColors) {

    override fun getTitleView(): TextView = binding.title

    override fun getFromInput(): TextView = binding.fromDuration

    override fun getFromLabel(): TextView = binding.fromDurationLabel

    override fun getToInput(): TextView = binding.toDuration

    override fun getToLabel(): TextView = binding.toDurationLabel

    override fun getSeparator(): View = binding.horizontalSeparator

    override fun isValid(): Boolean = (cellFilter as DurationFilter).isDurationRangeValid()
}
