/*
 * Reads images from a file path or a byte array and writes them back out. PDF output goes through
 * Java code in AppComponent, and every other output goes through a native codec object. saveToFile
 * chooses the path by the file name's ending and saveToMemory by the format code. On the PDF path,
 * both IOException and CoreException are rewrapped as UtilityException, so callers see a single
 * exception type whichever path ran.
 */
package com.talreren.utility;

import com.talreren.core.basic_structures.CoreException;
import com.talreren.core.basic_structures.ImageData;

import java.io.IOException;

import com.talreren.internal.AppComponent;
import com.talreren.internal.NativeLibraryLoader;

public class ImageIO {
    /**
     * Public and non-final, so code outside this class can read or replace the handle that every
     * method here passes to native code.
     */
    public long mInstance;

    public ImageIO() {
        this.mInstance = this.nativeCreateInstance();
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long instance);

    private native ImageData nativeReadFromFile(long instance, String filePath) throws UtilityException;

    private native ImageData nativeReadFromMemory(long instance, byte[] fileBytes) throws UtilityException;

    private native void nativeSaveToFile(long instance, ImageData image, String filePath, boolean overwrite) throws UtilityException;

    private native byte[] nativeSaveToMemory(long instance, ImageData image, int format) throws UtilityException;

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.nativeDestroyInstance(this.mInstance);
        // After release the field holds 0 rather than the freed handle.
        this.mInstance = 0L;
    }

    public ImageData readFromFile(String filePath) throws UtilityException {
        return this.nativeReadFromFile(this.mInstance, filePath);
    }

    public ImageData readFromMemory(byte[] fileBytes) throws UtilityException {
        return this.nativeReadFromMemory(this.mInstance, fileBytes);
    }

    public void saveToFile(ImageData image, String filePath, boolean overwrite) throws UtilityException {
        // Only the exact suffixes .pdf and .PDF take the PDF path; for example, scan.Pdf matches
        // neither and goes to the native writer.
        if (!filePath.endsWith(".pdf") && !filePath.endsWith(".PDF")) {
            this.nativeSaveToFile(this.mInstance, image, filePath, overwrite);
        } else {
            try {
                AppComponent.saveAsPdf(image, filePath, overwrite);
            } catch (IOException | CoreException e) {
                // A CoreException keeps its error code and message in the new exception, while an
                // IOException carries over only its message.
                if (e instanceof CoreException) {
                    throw new UtilityException(((CoreException)e).getErrorCode(), ((CoreException)e).getMessage());
                } else {
                    throw new UtilityException(e.getMessage());
                }
            }
        }

    }

    public byte[] saveToMemory(ImageData image, int format) throws UtilityException {
        // Format 3 (PDF) is encoded on the Java side.
        if (format == 3) {
            try {
                return AppComponent.toPdfBytes(image);
            } catch (IOException | CoreException e) {
                if (e instanceof CoreException) {
                    throw new UtilityException(((CoreException)e).getErrorCode(), ((CoreException)e).getMessage());
                } else {
                    throw new UtilityException(e.getMessage());
                }
            }
        } else {
            // Every other format code, including unknown ones, goes to the native encoder, whose
            // failures arrive as UtilityException.
            return this.nativeSaveToMemory(this.mInstance, image, format);
        }
    }

    static {
        // Reading this field makes sure the loader class is initialized first.
        int initToken = NativeLibraryLoader.initToken;
    }
}
