package com.talreren.internal;

import com.talreren.camera.R;

/**
 * Stand-in for the barcode vendor SDK class Dimens (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Dimension ids of the SDK views.
 */
public final class Dimens {
    public static final int torchButtonX = R.dimen.talreren_torch_button_x;
    public static final int torchButtonY = R.dimen.talreren_torch_button_y;
    public static final int handleSize = R.dimen.talreren_handle_size;
    public static final int handleMargin = R.dimen.talreren_handle_margin;

    private Dimens() {
    }
}
