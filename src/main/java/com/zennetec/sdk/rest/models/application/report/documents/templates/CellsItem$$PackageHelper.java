/*
 * Gives code outside this package read and write access to four fields of CellsItem: cells, id,
 * restrictedAccess and type. Each field has one static method that returns its value and one that
 * assigns a new value directly, with no checks or copying, so a list passed in is stored as the
 * same object.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.List;

/**
 * Field access to CellsItem for the Parcelable wrappers of its subclasses in other packages.
 */
public final class CellsItem$$PackageHelper {

    /**
     * Private, so the class only offers its static methods.
     */
    private CellsItem$$PackageHelper() {
    }

    public static List<Cell> accessCellsItem$FG$cells(CellsItem item) {
        return item.cells;
    }

    public static void accessCellsItem$FS$cells(CellsItem item, List<Cell> value) {
        item.cells = value;
    }

    public static String accessCellsItem$FG$id(CellsItem item) {
        return item.id;
    }

    public static void accessCellsItem$FS$id(CellsItem item, String value) {
        item.id = value;
    }

    public static boolean accessCellsItem$FG$restrictedAccess(CellsItem item) {
        return item.restrictedAccess;
    }

    public static void accessCellsItem$FS$restrictedAccess(CellsItem item, boolean value) {
        item.restrictedAccess = value;
    }

    public static String accessCellsItem$FG$type(CellsItem item) {
        return item.type;
    }

    public static void accessCellsItem$FS$type(CellsItem item, String value) {
        item.type = value;
    }
}
