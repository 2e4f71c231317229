package com.talreren.utility;

import com.talreren.core.basic_structures.ImageSourceAdapter;

/**
 * Stand-in for the barcode vendor SDK class ProactiveImageSourceAdapter (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. An image source that fetches images by itself.
 */
public abstract class ProactiveImageSourceAdapter extends ImageSourceAdapter {
    private long imageFetchInterval;

    public long getImageFetchInterval() {
        return imageFetchInterval;
    }

    public void setImageFetchInterval(long milliseconds) {
        imageFetchInterval = milliseconds;
    }
}
