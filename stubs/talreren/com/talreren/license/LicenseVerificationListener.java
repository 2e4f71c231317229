package com.talreren.license;

/**
 * Stand-in for the barcode vendor SDK class LicenseVerificationListener (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public interface LicenseVerificationListener {
    void onLicenseVerified(boolean isSuccess, Exception error);
}
