package com.talreren.core.basic_structures;

/**
 * Stand-in for the barcode vendor SDK class OriginalImageResultItem (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The original image of a capture; the native side creates it.
 */
public class OriginalImageResultItem extends CapturedResultItem {
    protected OriginalImageResultItem(long instance) {
        super(instance);
    }
}
