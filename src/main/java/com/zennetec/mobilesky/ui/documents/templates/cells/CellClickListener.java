/*
 * Callback through which cell views report a tap, with its view, or a long press.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;

import com.zennetec.sdk.rest.models.sgv.cells.Cell;

public interface CellClickListener {
    void onCellClick(Cell cell, View view);

    void onCellLongClick(Cell cell);
}
