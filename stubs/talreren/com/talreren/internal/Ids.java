package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class Ids (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. View ids of the SDK camera view layout. Looked up by name (see AppResources).
 */
public final class Ids {
    public static final int previewView = AppResources.id("id", "talreren_preview_view");
    public static final int scanRegionView = AppResources.id("id", "talreren_scan_region_view");
    public static final int layerCanvas = AppResources.id("id", "talreren_layer_canvas");
    public static final int torchButton = AppResources.id("id", "talreren_torch_button");

    private Ids() {
    }
}
