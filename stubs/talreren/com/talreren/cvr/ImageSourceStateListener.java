package com.talreren.cvr;

/**
 * Stand-in for the barcode vendor SDK class ImageSourceStateListener (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public interface ImageSourceStateListener {
    void onImageSourceStateReceived(int state);
}
