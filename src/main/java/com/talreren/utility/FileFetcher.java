/*
 * Wraps a native image-source object that takes its input from a single source, given as a path,
 * raw bytes, an ImageData or an Android Bitmap. The constructor stores the native handle in the
 * inherited mISAInstance field, each setter forwards to the native object through that handle, and
 * destroy releases it. PDF reading parameters and a page list are passed the same way, and
 * hasNextImageToFetch reports what the native object still has to deliver.
 */
package com.talreren.utility;

import android.graphics.Bitmap;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.ImageSourceAdapter;
import com.talreren.core.basic_structures.PDFReadingParameter;

import com.talreren.internal.NativeLibraryLoader;

public class FileFetcher extends ImageSourceAdapter {
    /**
     * The setFile overloads differ only in the argument type, and Java's overload resolution on
     * that type picks the matching native overload.
     */
    public void setFile(String filePath) throws UtilityException {
        this.nativeSetFile(this.mISAInstance, filePath);
    }

    public void setFile(byte[] fileBytes) throws UtilityException {
        this.nativeSetFile(this.mISAInstance, fileBytes);
    }

    public void setFile(ImageData image) throws UtilityException {
        this.nativeSetFile(this.mISAInstance, image);
    }

    public FileFetcher() {
        this.mISAInstance = this.nativeCreateInstance();
    }

    @Override
    protected void destroy() {
        // The field takes whatever value the native release returns, so the released handle is not
        // kept.
        this.mISAInstance = this.nativeDestroyInstance(this.mISAInstance);
    }

    @Override
    public boolean hasNextImageToFetch() {
        return this.nativeHasNextImageToFetch(this.mISAInstance);
    }

    public void setPDFReadingParameter(PDFReadingParameter parameter) throws UtilityException {
        this.nativeSetPDFReadingParameter(this.mISAInstance, parameter);
    }

    public void setPages(int[] pages) throws UtilityException {
        this.nativeSetPages(this.mISAInstance, pages);
    }

    private native long nativeCreateInstance();

    private native long nativeDestroyInstance(long instance);

    private native boolean nativeHasNextImageToFetch(long instance);

    private native void nativeSetPDFReadingParameter(long instance, PDFReadingParameter parameter) throws UtilityException;

    private native void nativeSetPages(long instance, int[] pages) throws UtilityException;

    /**
     * These three native methods share one name; the JNI binding tells them apart by their
     * parameter signatures.
     */
    private native void nativeSetFile(long instance, ImageData image) throws UtilityException;

    private native void nativeSetFile(long instance, String filePath) throws UtilityException;

    private native void nativeSetFile(long instance, byte[] fileBytes) throws UtilityException;

    public void setFile(Bitmap bitmap) throws UtilityException {
        // A Bitmap is first converted to ImageData in Java, so it reaches the same native overload
        // as setFile(ImageData).
        this.nativeSetFile(this.mISAInstance, ImageData.fromBitmap(bitmap));
    }

    static {
        // Reading this field makes sure the loader class is initialized first.
        int initToken = NativeLibraryLoader.initToken;
    }
}
