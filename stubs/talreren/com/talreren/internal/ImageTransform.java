package com.talreren.internal;

import android.graphics.Matrix;

/**
 * Stand-in for the barcode vendor SDK class ImageTransform (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The transform from image to view coordinates that drawings use.
 */
public final class ImageTransform {
    public Matrix matrix;

    public ImageTransform() {
    }

    public ImageTransform(Matrix matrix) {
        this.matrix = matrix;
    }
}
