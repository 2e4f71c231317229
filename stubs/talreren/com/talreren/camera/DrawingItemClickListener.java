package com.talreren.camera;

/**
 * Stand-in for the barcode vendor SDK class DrawingItemClickListener (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public interface DrawingItemClickListener {
    void onClick(DrawingItem item);
}
