package com.zennetec.sdk.rest.models.sgv.views;

/**
 * A view bound to one cell of the item, named by the cell's id.
 */
public interface CellSGV {
    String getCellId();
}
