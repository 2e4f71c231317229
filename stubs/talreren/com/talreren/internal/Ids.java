package com.talreren.internal;

import com.talreren.camera.R;

/**
 * Stand-in for the barcode vendor SDK class Ids (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. View ids of the SDK camera view layout.
 */
public final class Ids {
    public static final int previewView = R.id.talreren_preview_view;
    public static final int scanRegionView = R.id.talreren_scan_region_view;
    public static final int layerCanvas = R.id.talreren_layer_canvas;
    public static final int torchButton = R.id.talreren_torch_button;

    private Ids() {
    }
}
