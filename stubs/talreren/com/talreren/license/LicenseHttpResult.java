package com.talreren.license;

/**
 * Stand-in for the barcode vendor SDK class LicenseHttpResult (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class LicenseHttpResult {
    public final String response;
    public final int status;

    public LicenseHttpResult(String response, int status) {
        this.response = response;
        this.status = status;
    }
}
