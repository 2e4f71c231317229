package com.talreren.camera;

/**
 * Stand-in for the barcode vendor SDK class CameraEnhancerException (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class CameraEnhancerException extends Exception {
    public int errorCode;

    public CameraEnhancerException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
