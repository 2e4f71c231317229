package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;

/**
 * Stand-in for the barcode vendor SDK class CandidateBarcodeZone (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class CandidateBarcodeZone {
    public Quadrilateral location;
    public long possibleFormats;
}
