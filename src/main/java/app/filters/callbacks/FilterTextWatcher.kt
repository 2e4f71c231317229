/*
 * Saves the text of a filter input field to FilterAdapter.saveFilterValue once each edit is done.
 * The watcher's position decides which of the two value slots receives the text.
 */
package app.filters.callbacks

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import app.model.ThemeColors

open class FilterTextWatcher(
    val context: Context,
    val cellFilter: CellFilter,
    private val position: Int,
    val themeColors: ThemeColors
) : TextWatcher {

    /**
     * Left empty because the value is saved only after the change, in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Position 0 passes the text as the first value with an empty second. Any other position
        // passes an empty first with the text as the second value, so a from field and a to field
        // can share this class.
        when (position) {
            0 -> FilterAdapter.saveFilterValue(
                cellFilter,
                s.toString(),
                "",
                position,
                context
            )

            else -> FilterAdapter.saveFilterValue(
                cellFilter,
                "",
                s.toString(),
                position,
                context
            )
        }
    }
}
