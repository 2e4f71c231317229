package com.zennetec.sdk.rest.models.sgv;

/**
 * A view that opens a context menu.
 */
public interface ContextMenuSGV {
    ContextMenuSGVModel getContextMenuSGVModel();
}
