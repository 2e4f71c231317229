package com.talreren.dbr;

/**
 * Stand-in for the barcode vendor SDK class SimplifiedBarcodeReaderSettings (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class SimplifiedBarcodeReaderSettings {
    public long barcodeFormatIds;
    public int expectedBarcodesCount;
    public int minResultConfidence = 30;
    public int minBarcodeTextLength;
    public String barcodeTextRegExPattern;
    public int maxThreadsInOneTask = 4;
    public int scaleDownThreshold = 2300;

    @Override
    public String toString() {
        return "SimplifiedBarcodeReaderSettings{barcodeFormatIds=" + barcodeFormatIds + ", expectedBarcodesCount=" + expectedBarcodesCount
                + ", minResultConfidence=" + minResultConfidence + "}";
    }
}
