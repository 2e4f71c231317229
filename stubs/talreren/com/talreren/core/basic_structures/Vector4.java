package com.talreren.core.basic_structures;

/**
 * Stand-in for the barcode vendor SDK class Vector4 (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class Vector4 {
    public int[] value = new int[4];
}
