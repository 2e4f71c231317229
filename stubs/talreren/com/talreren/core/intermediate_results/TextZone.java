package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;

/**
 * Stand-in for the barcode vendor SDK class TextZone (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class TextZone {
    public Quadrilateral location;
    public int[] charContoursIndices;
}
