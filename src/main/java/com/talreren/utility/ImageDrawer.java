/*
 * Draws detected shapes onto an image by handing them, with a colour and a line thickness, to a
 * native drawer object. The shapes can be quadrilaterals, line segments, contours, corners or
 * edges. The native handle is created when the Java object is built and released in finalize, so
 * its lifetime follows the garbage collector. Each drawOnImage overload picks its native routine
 * by the element type of the array and returns the ImageData that routine produces.
 */
package com.talreren.utility;

import com.talreren.core.basic_structures.Contour;
import com.talreren.core.basic_structures.Corner;
import com.talreren.core.basic_structures.Edge;
import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.LineSegment;
import com.talreren.core.basic_structures.Quadrilateral;

import com.talreren.internal.NativeLibraryLoader;

public class ImageDrawer {
    /**
     * This field initializer runs only after the class's static block has read
     * NativeLibraryLoader.initToken, so the loader class is initialized before the first native
     * call.
     */
    private long mInstance = this.nativeCreateImageDrawerInstance();

    private native void nativeDestroyImageDrawerInstance(long instance);

    private native long nativeCreateImageDrawerInstance();

    private native ImageData nativeDrawContoursOnImage(long instance, ImageData image, Contour[] contours, int color, int thickness);

    private native ImageData nativeDrawCornersOnImage(long instance, ImageData image, Corner[] corners, int color, int thickness);

    private native ImageData nativeDrawEdgesOnImage(long instance, ImageData image, Edge[] edges, int color, int thickness);

    private native ImageData nativeDrawLinesOnImage(long instance, ImageData image, LineSegment[] lines, int color, int thickness);

    private native ImageData nativeDrawQuadsOnImage(long instance, ImageData image, Quadrilateral[] quads, int color, int thickness);

    /**
     * Neither the colour int nor the thickness is checked on the Java side; both go to native code
     * as given.
     */
    public ImageData drawOnImage(ImageData image, Quadrilateral[] quads, int color, int thickness) {
        return this.nativeDrawQuadsOnImage(this.mInstance, image, quads, color, thickness);
    }

    public ImageData drawOnImage(ImageData image, LineSegment[] lines, int color, int thickness) {
        return this.nativeDrawLinesOnImage(this.mInstance, image, lines, color, thickness);
    }

    public ImageData drawOnImage(ImageData image, Contour[] contours, int color, int thickness) {
        return this.nativeDrawContoursOnImage(this.mInstance, image, contours, color, thickness);
    }

    public ImageData drawOnImage(ImageData image, Corner[] corners, int color, int thickness) {
        return this.nativeDrawCornersOnImage(this.mInstance, image, corners, color, thickness);
    }

    public ImageData drawOnImage(ImageData image, Edge[] edges, int color, int thickness) {
        return this.nativeDrawEdgesOnImage(this.mInstance, image, edges, color, thickness);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Release happens after super.finalize; the field is then set to 0 so it no longer holds
        // the released handle.
        this.nativeDestroyImageDrawerInstance(this.mInstance);
        this.mInstance = 0L;
    }

    static {
        // Reading this field makes sure the loader class is initialized first.
        int initToken = NativeLibraryLoader.initToken;
    }
}
