/*
 * Models a record screen made of cells and a footer, as Gson reads it. getVisibleCells filters the
 * stored list on every call, and isEmpty is built on it, so a screen whose cells are all hidden or
 * null counts as empty even though the list has entries.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.cells;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A record screen shown as cells (fields, attachments, buttons), with a footer of buttons.
 */
public class CellsTemplateModel extends BaseTemplateModel {

    @SerializedName("Cells")
    List<Cell> cells;

    @SerializedName("Footer")
    Footer footer;

    /**
     * The cells that are not hidden, in order; a new list on each call.
     */
    public List<Cell> getVisibleCells() {
        List<Cell> visible = new ArrayList<>();
        if (cells != null) {
            for (Cell cell : cells) {
                // Null entries are dropped along with hidden ones. Example: cells [A, null, B
                // hidden, C] give [A, C].
                if (cell != null && !cell.isHidden()) {
                    visible.add(cell);
                }
            }
        }
        return visible;
    }

    public Footer getFooter() {
        return footer;
    }

    @Override
    public boolean isEmpty() {
        return getVisibleCells().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CellsTemplateModel that = (CellsTemplateModel) o;
        // Compares the full stored list, hidden cells included, not just the visible ones.
        return Objects.equals(cells, that.cells) && Objects.equals(footer, that.footer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), cells, footer);
    }
}
