package com.talreren.core.basic_structures;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the barcode vendor SDK class ImageSourceAdapter (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public abstract class ImageSourceAdapter {
    /** Handle of the native image source; 0 when there is none. */
    protected long mISAInstance;

    private final ConcurrentLinkedQueue<ImageData> buffer = new ConcurrentLinkedQueue<>();

    public abstract boolean hasNextImageToFetch();

    /** Releases the native image source. */
    protected void destroy() {
    }

    public void addImageToBuffer(ImageData image) {
        if (image != null) {
            buffer.add(image);
        }
    }

    public ImageData getImage() {
        return buffer.poll();
    }

    public void clearBuffer() {
        buffer.clear();
    }
}
