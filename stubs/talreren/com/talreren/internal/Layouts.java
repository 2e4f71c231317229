package com.talreren.internal;

/**
 * Stand-in for the barcode vendor SDK class Layouts (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Layout ids of the SDK views. Looked up by name (see AppResources).
 */
public final class Layouts {
    public static final int cameraView = AppResources.id("layout", "talreren_camera_view");

    private Layouts() {
    }
}
