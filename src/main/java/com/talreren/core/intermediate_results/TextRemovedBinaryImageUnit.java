package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;

/**
 * <p>The <code>TextRemovedBinaryImageUnit</code> class is derived from the <code>IntermediateResultUnit</code> class.
 * It is an intermediate result unit that stores a binary image with text removed.</p>
 */
public class TextRemovedBinaryImageUnit extends IntermediateResultUnit {
    /**
     * Only the native side creates this unit; the handle goes to the base class for proxy lookup.
     */
    private TextRemovedBinaryImageUnit(long instance) {
        super(instance);
    }

    /**
     * Returns the text removed binary image.
     * @return The <code>ImageData</code> object of the text removed binary image.
     */
    public ImageData getImageData() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getImageData3(cppProxy, cppProxy.mInstance);
    }

    /**
     * Sets a <code>ImageData</code> object as the text removed binary image.
     * @param imageData The text removed binary image stored as an <code>ImageData</code> object.
     * @return The result code of the native call.
     */
    public int setImageData(ImageData imageData) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // The image is handed to native code; success or failure shows only in the returned result
        // code.
        return CppProxy.setImageData3(cppProxy, cppProxy.mInstance, imageData);
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        /**
         * A blank final set in the static block, so reading it forces this proxy class to
         * initialize.
         */
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        protected CppProxy(long mInstance) {
            super(mInstance);
        }

        static ImageData getImageData3(CppProxy cppProxy, long instance) {
            return cppProxy.nativeGetImageData(instance);
        }

        static int setImageData3(CppProxy cppProxy, long instance, ImageData imageData) {
            return cppProxy.nativeSetImageData(instance, imageData);
        }

        private native ImageData nativeGetImageData(long mInstance);
        private native int nativeSetImageData(long mInstance, ImageData imageData);
    }

    /**
     * Called from the base constructor before this class's fields are set, so it must not use
     * them.
     */
    @Override
    protected CppProxy getCppProxy(long nativeInstance) {
        // Reading the field makes sure the proxy class is initialized.
        int defaultValue = CppProxy.DEFAULT_VALUE;
        // Requests this class's own proxy type so the casts in getImageData and setImageData hold.
        return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(nativeInstance, CppProxy.class);
    }
}
