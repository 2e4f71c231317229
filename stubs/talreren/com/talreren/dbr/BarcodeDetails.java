package com.talreren.dbr;

/**
 * Stand-in for the barcode vendor SDK class BarcodeDetails (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class BarcodeDetails {
    public int moduleSize;
}
