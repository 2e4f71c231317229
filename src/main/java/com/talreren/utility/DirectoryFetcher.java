/*
 * Wraps a native image-source object that walks a directory, keeping its handle in the inherited
 * mISAInstance field. The constructor creates that object, the setters pass the directory, PDF and
 * page settings to it, hasNextImageToFetch asks it whether images remain, and destroy releases it.
 * Every call passes the same handle to the native side.
 */
package com.talreren.utility;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.PDFReadingParameter;

import com.talreren.internal.NativeLibraryLoader;

public class DirectoryFetcher extends ProactiveImageSourceAdapter {
    @Override
    public void addImageToBuffer(ImageData image) {
    }

    /**
     * The native object is created as soon as the fetcher is built, so every setter can rely on
     * mISAInstance already holding a handle.
     */
    public DirectoryFetcher() {
        this.mISAInstance = this.nativeCreateInstance();
    }

    @Override
    protected void destroy() {
        // The field is overwritten with whatever the native release returns, rather than keeping
        // the released handle.
        this.mISAInstance = this.nativeDestroyInstance(this.mISAInstance);
    }

    @Override
    public final boolean hasNextImageToFetch() {
        // Declared final, so subclasses cannot change how this check is answered; the answer comes
        // straight from the native object.
        return this.nativeHasNextImageToFetch(this.mISAInstance);
    }

    /**
     * The filter and recursive flag are passed through unchanged, and any failure the native side
     * reports reaches the caller as UtilityException.
     */
    public void setDirectory(String directoryPath, String filter, boolean recursive) throws UtilityException {
        this.nativeSetDirectory(this.mISAInstance, directoryPath, filter, recursive);
    }

    public void setPDFReadingParameter(PDFReadingParameter parameter) throws UtilityException {
        this.nativeSetPDFReadingParameter(this.mISAInstance, parameter);
    }

    /**
     * The array is not checked on the Java side, so a null or empty array reaches the native side
     * as given.
     */
    public void setPages(int[] pages) throws UtilityException {
        this.nativeSetPages(this.mISAInstance, pages);
    }

    private native long nativeCreateInstance();

    private native long nativeDestroyInstance(long instance);

    private native void nativeSetDirectory(long instance, String directoryPath, String filter, boolean recursive) throws UtilityException;

    private native void nativeSetPDFReadingParameter(long instance, PDFReadingParameter parameter) throws UtilityException;

    private native void nativeSetPages(long instance, int[] pages) throws UtilityException;

    private native boolean nativeHasNextImageToFetch(long instance);

    static {
        // Reading this field makes sure the loader class is initialized first.
        int initToken = NativeLibraryLoader.initToken;
    }
}
