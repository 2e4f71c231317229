/*
 * Applies pixel operations to ImageData through one native processor object. The operations are
 * brightness and contrast changes, grey conversion, global or local binarization, filtering, and
 * cropping by rectangle or quadrilateral with optional deskew. Each public method forwards to a
 * native call on the handle created by the field initializer and returns the ImageData built on
 * the native side. Short overloads fill in fixed arguments, so both forms of an operation reach
 * the same native routine. Only the crop methods declare UtilityException.
 */
package com.talreren.utility;

import android.graphics.Rect;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.Quadrilateral;

import com.talreren.internal.NativeLibraryLoader;

public class ImageProcessor {
    /**
     * Created during construction, after the static block has initialized the loader class; every
     * method below passes this handle.
     */
    private long mInstance = this.nativeCreateInstance();

    private native ImageData nativeAdjustBrightness(long instance, ImageData image, int brightness);

    private native ImageData nativeAdjustContrast(long instance, ImageData image, int contrast);

    private native ImageData nativeConvertToBinaryGlobal(long instance, ImageData image, int threshold, boolean invert);

    private native ImageData nativeConvertToBinaryLocal(long instance, ImageData image, int blockSize, int compensation, boolean invert);

    private native ImageData nativeConvertToGray(long instance, ImageData image, float[] weights);

    private native long nativeCreateInstance();

    private native ImageData nativeCropAndDeskewImage_Quad(long instance, ImageData image, Quadrilateral quad, int width, int height, int padding) throws UtilityException;

    private native ImageData nativeCropImage_Quad(long instance, ImageData image, Quadrilateral quad) throws UtilityException;

    private native ImageData nativeCropImage_Rect(long instance, ImageData image, Rect rect) throws UtilityException;

    private native void nativeDestroyInstance(long instance);

    private native ImageData nativeFilterImage(long instance, ImageData image, int filterType);

    public ImageData adjustBrightness(ImageData image, int brightness) {
        return this.nativeAdjustBrightness(this.mInstance, image, brightness);
    }

    public ImageData adjustContrast(ImageData image, int contrast) {
        return this.nativeAdjustContrast(this.mInstance, image, contrast);
    }

    public ImageData convertToBinaryGlobal(ImageData image) {
        // This form sends threshold -1 and invert false, so convertToBinaryGlobal(img) makes the
        // same native call as convertToBinaryGlobal(img, -1, false).
        return this.nativeConvertToBinaryGlobal(this.mInstance, image, -1, false);
    }

    public ImageData convertToBinaryLocal(ImageData image) {
        // This form sends blockSize 0, compensation 0 and invert false, so it equals
        // convertToBinaryLocal(img, 0, 0, false).
        return this.nativeConvertToBinaryLocal(this.mInstance, image, 0, 0, false);
    }

    public ImageData convertToGray(ImageData image) {
        // A null weight array is what sets this form apart from the weighted overload; the native
        // routine decides what to do without weights.
        return this.nativeConvertToGray(this.mInstance, image, null);
    }

    public ImageData cropAndDeskewImage(ImageData image, Quadrilateral quad, int width, int height, int padding) throws UtilityException {
        return this.nativeCropAndDeskewImage_Quad(this.mInstance, image, quad, width, height, padding);
    }

    public ImageData convertToBinaryGlobal(ImageData image, int threshold, boolean invert) {
        return this.nativeConvertToBinaryGlobal(this.mInstance, image, threshold, invert);
    }

    public ImageData convertToBinaryLocal(ImageData image, int blockSize, int compensation, boolean invert) {
        return this.nativeConvertToBinaryLocal(this.mInstance, image, blockSize, compensation, invert);
    }

    public ImageData convertToGray(ImageData image, float redWeight, float greenWeight, float blueWeight) {
        // The weights are packed in red, green, blue order, so convertToGray(img, 0.3f, 0.6f,
        // 0.1f) sends {0.3, 0.6, 0.1}.
        float[] weights = new float[]{redWeight, greenWeight, blueWeight};
        return this.nativeConvertToGray(this.mInstance, image, weights);
    }

    public ImageData cropAndDeskewImage(ImageData image, Quadrilateral quad) throws UtilityException {
        // Width, height and padding are all 0 here, so this matches cropAndDeskewImage(img, quad,
        // 0, 0, 0).
        return this.nativeCropAndDeskewImage_Quad(this.mInstance, image, quad, 0, 0, 0);
    }

    @Deprecated
    public ImageData cropImage(ImageData image, Quadrilateral quad) throws UtilityException {
        // This calls a separate native quad-crop routine, not the crop-and-deskew routine.
        return this.nativeCropImage_Quad(this.mInstance, image, quad);
    }

    public ImageData filterImage(ImageData image, int filterType) {
        return this.nativeFilterImage(this.mInstance, image, filterType);
    }

    public ImageData cropImage(ImageData image, Rect rect) throws UtilityException {
        // The Android Rect object itself is passed to native code; no bounds are checked in Java.
        return this.nativeCropImage_Rect(this.mInstance, image, rect);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.nativeDestroyInstance(this.mInstance);
        // After release the field holds 0 rather than the freed handle.
        this.mInstance = 0L;
    }

    static {
        // Reading this field makes sure the loader class is initialized first.
        int initToken = NativeLibraryLoader.initToken;
    }
}
