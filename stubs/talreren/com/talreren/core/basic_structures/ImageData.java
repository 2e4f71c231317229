package com.talreren.core.basic_structures;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for the barcode vendor SDK class ImageData (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class ImageData {
    /** Pixel formats of {@link #format}. */
    public static final int IPF_ARGB_8888 = 10;

    public byte[] bytes;
    public int width;
    public int height;
    public int stride;
    public int format;
    public int orientation;
    public ImageTag tag;

    public ImageData() {
    }

    public ImageData(byte[] bytes, int width, int height, int stride, int format, int orientation, ImageTag tag) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.format = format;
        this.orientation = orientation;
        this.tag = tag;
    }

    /** The bitmap's pixels as ARGB_8888 bytes, row by row. */
    public static ImageData fromBitmap(Bitmap bitmap) {
        Bitmap argb = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        ByteBuffer buffer = ByteBuffer.allocate(argb.getRowBytes() * argb.getHeight());
        argb.copyPixelsToBuffer(buffer);
        return new ImageData(buffer.array(), argb.getWidth(), argb.getHeight(), argb.getRowBytes(), IPF_ARGB_8888, 0, null);
    }

    public Bitmap toBitmap() throws CoreException {
        if (bytes == null || format != IPF_ARGB_8888) {
            throw new CoreException(-10000, "Only ARGB_8888 image data can be converted to a bitmap.");
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
        return bitmap;
    }
}
