package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class Dimens (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Dimension ids of the SDK views. Looked up by name (see AppResources).
 */
public final class Dimens {
    public static final int torchButtonX = AppResources.id("dimen", "talreren_torch_button_x");
    public static final int torchButtonY = AppResources.id("dimen", "talreren_torch_button_y");
    public static final int handleSize = AppResources.id("dimen", "talreren_handle_size");
    public static final int handleMargin = AppResources.id("dimen", "talreren_handle_margin");

    private Dimens() {
    }
}
