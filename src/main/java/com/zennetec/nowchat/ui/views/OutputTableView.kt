package com.zennetec.nowchat.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

/**
 * Table of text cells for the table output control. The inline table shows a preview of the
 * first rows (the "see all" sheet shows them all); a header row, when given, is the first row,
 * drawn bold and not counted in the preview.
 */
class OutputTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    /** Replaces the rows shown; with [preview] only the first [PREVIEW_ROWS] data rows are drawn. */
    fun addRows(hasHeader: Boolean, rows: Iterable<List<String>>, preview: Boolean = true) {
        removeAllViews()
        val padding = (8 * resources.displayMetrics.density).toInt()
        rows.forEachIndexed { index, cells ->
            val isHeader = hasHeader && index == 0
            val dataIndex = if (hasHeader) index - 1 else index
            if (preview && !isHeader && dataIndex >= PREVIEW_ROWS) return
            val row = TableRow(context)
            cells.forEach { cell ->
                row.addView(TextView(context).apply {
                    text = cell
                    setPadding(padding, padding, padding, padding)
                    if (isHeader) setTypeface(typeface, Typeface.BOLD)
                })
            }
            addView(row)
        }
    }

    private companion object {
        const val PREVIEW_ROWS = 7
    }
}
