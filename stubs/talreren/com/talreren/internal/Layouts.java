package com.talreren.internal;

import com.talreren.camera.R;

/**
 * Stand-in for the barcode vendor SDK class Layouts (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Resource ids of the SDK views; the resources are in the app (res/layout/talreren_camera_view.xml).
 */
public final class Layouts {
    public static final int cameraView = R.layout.talreren_camera_view;

    private Layouts() {
    }
}
