package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;

/**
 * <p>The <code>ScaledColourImageUnit</code> class is derived from the <code>IntermediateResultUnit</code> class.
 * It is an intermediate result unit that stores a scaled colour image.</p>
 */
public class ScaledColourImageUnit extends IntermediateResultUnit {
    /**
     * Only the native side creates this unit; the handle goes to the base class for proxy lookup.
     */
    private ScaledColourImageUnit(long nativeInstance) {
        super(nativeInstance);
    }

    /**
     * Returns the scaled colour image.
     * @return The <code>ImageData</code> object of the scaled colour image.
     */
    public ImageData getImageData() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getImageData2(cppProxy, cppProxy.mInstance);
    }

    /**
     * Sets a <code>ImageData</code> object as the scaled colour image.
     * @param imageData The scaled colour image stored as an <code>ImageData</code> object.
     * @return The result code of the native call.
     */
    public int setImageData(ImageData imageData) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // The image is handed to native code; success or failure shows only in the returned result
        // code.
        return CppProxy.setImageData2(cppProxy, cppProxy.mInstance, imageData);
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

        static ImageData getImageData2(CppProxy cppProxy, long instance) {
            return cppProxy.nativeGetImageData(instance);
        }

        static int setImageData2(CppProxy cppProxy, long instance, ImageData imageData) {
            return cppProxy.nativeSetImageData(instance, imageData);
        }

        private native ImageData nativeGetImageData(long nativeInstance);
        private native int nativeSetImageData(long nativeInstance, ImageData imageData);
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
