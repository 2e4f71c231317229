package com.talreren.internal;

import com.talreren.camera.R;

/**
 * Stand-in for the barcode vendor SDK class Drawables (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Drawable ids of the SDK views.
 */
public final class Drawables {
    public static final int torchOn = R.drawable.talreren_torch_on;
    public static final int torchOff = R.drawable.talreren_torch_off;
    public static final int default_original_image = R.drawable.talreren_default_original_image;

    private Drawables() {
    }
}
