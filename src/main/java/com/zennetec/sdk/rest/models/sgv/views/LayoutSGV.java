package com.zennetec.sdk.rest.models.sgv.views;

import java.util.List;

/**
 * A view that lays out child views.
 */
public interface LayoutSGV {
    List<SGVModel> getChildren();

    boolean hasChildren();
}
