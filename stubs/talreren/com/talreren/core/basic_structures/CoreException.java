package com.talreren.core.basic_structures;

/**
 * Stand-in for the barcode vendor SDK class CoreException (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class CoreException extends Exception {
    public int errorCode;

    public CoreException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
