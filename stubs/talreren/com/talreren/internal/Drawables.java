package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class Drawables (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Drawable ids of the SDK views. Looked up by name (see AppResources).
 */
public final class Drawables {
    public static final int torchOn = AppResources.id("drawable", "talreren_torch_on");
    public static final int torchOff = AppResources.id("drawable", "talreren_torch_off");
    public static final int default_original_image = AppResources.id("drawable", "talreren_default_original_image");

    private Drawables() {
    }
}
