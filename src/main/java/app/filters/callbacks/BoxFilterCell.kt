/*
 * Adapts a box-filter binding to the shared min/max cell: the getters hand its views to the base
 * class, validity comes from the BoxFilter range check, and each text edit re-runs refresh so the
 * colors follow the range.
 */
package app.filters.callbacks

import android.content.Context
import android.text.Editable
import android.view.View
import app.binding2.BoxFilterBinding
import app.model.ThemeColors
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter

class BoxFilterCell(
    context: Context,
    cellFilter: BoxFilter,
    position: Int,
    themeColors: ThemeColors,
    private val binding: BoxFilterBinding
) : AbstractFilterCell(context, cellFilter, position, themeColors) {

    override fun getTitleView(): TextView = binding.title

    override fun getFromInput(): View = binding.searchBoxMin

    override fun getFromLabel(): TextView = binding.fromDateTextView

    override fun getToInput(): View = binding.searchBoxMax

    override fun getToLabel(): TextView = binding.toDateTextView

    override fun getSeparator(): View = binding.horizontalSeparator

    override fun isValid(): Boolean = (cellFilter as BoxFilter).isBoxRangeValid()

    /**
     * Calls the superclass handler before refresh, so any state it updates is already in place
     * when isValid is read.
     */
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        refresh()
    }
}
