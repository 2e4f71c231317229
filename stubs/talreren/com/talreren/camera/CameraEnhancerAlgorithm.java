package com.talreren.camera;

/**
 * Stand-in for the barcode vendor SDK class CameraEnhancerAlgorithm (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The frame checks behind the still-focus mode; here the device motion only.
 */
public class CameraEnhancerAlgorithm {
    private float shakeLevel;

    /** Still-focus check: refocus once the device is steady, unless a focus is running. */
    public boolean needsFocus(boolean focusing) {
        return shakeLevel < 1f && !focusing;
    }

    public void setShakeLevel(float shakeLevel) {
        this.shakeLevel = shakeLevel;
    }

    /** Ready for the next focus when none is running. */
    public boolean checkReady(boolean focusing) {
        return !focusing;
    }
}
