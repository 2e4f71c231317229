package com.talreren.cvr;

/**
 * Stand-in for the barcode vendor SDK class CaptureVisionRouterException (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class CaptureVisionRouterException extends Exception {
    public int errorCode;

    public CaptureVisionRouterException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
