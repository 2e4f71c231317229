package com.talreren.dbr.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.Quadrilateral;

/**
 * Stand-in for the barcode vendor SDK class DeformationResistedBarcode (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class DeformationResistedBarcode {
    public long format;
    public Quadrilateral location;
    public ImageData imageData;
}
