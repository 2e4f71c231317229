package com.talreren.core.basic_structures;

/**
 * Stand-in for the barcode vendor SDK class PDFReadingParameter (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class PDFReadingParameter {
    public int mode;
    public int dpi = 300;
    public int rasterDataSource;
}
