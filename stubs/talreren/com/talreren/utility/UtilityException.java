package com.talreren.utility;

/**
 * Stand-in for the barcode vendor SDK class UtilityException (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class UtilityException extends Exception {
    public int errorCode;

    public UtilityException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public UtilityException(String message) {
        this(-10000, message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
