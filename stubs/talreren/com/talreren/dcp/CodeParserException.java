package com.talreren.dcp;

/**
 * Stand-in for the barcode vendor SDK class CodeParserException (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class CodeParserException extends Exception {
    public int errorCode;

    public CodeParserException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
