/*
 * Reads and writes an ImageData value stored in a native object. getImageData and setImageData
 * cast the inherited cppInstance to the nested CppProxy and pass it, with its mInstance handle, to
 * static helpers that call the JNI native getter and setter. The Java object holds only that proxy
 * and handle, not the image.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;

public class TransformedGrayscaleImageUnit extends IntermediateResultUnit {
    @Override
    protected CppProxy getCppProxy( long instance) {
        return (CppProxy) IntermediateResultUnit.CppProxy.getInstance( instance, CppProxy.class );
    }
    /**
     * Private, so other Java classes cannot call new on it; the handle is passed unchanged to the
     * superclass.
     */
    private TransformedGrayscaleImageUnit( long instance) {
        super( instance);
    }

    public ImageData getImageData( ) {
        return CppProxy.getImageData6( (CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance );
    }
    public int setImageData( ImageData imageData) {
        return CppProxy.setImageData6( (CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance, imageData );
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        public static final int typeId = 0;
        protected CppProxy(long instance) {
            super(instance);
        }

        static ImageData getImageData6(CppProxy instance, long mInstance) {
            return instance.nativeGetImageData(mInstance);
        }
        static int setImageData6(CppProxy instance, long mInstance, ImageData imageData) {
            return instance.nativeSetImageData(mInstance,imageData);
        }

        private native ImageData nativeGetImageData(long mInstance);
        private native int nativeSetImageData(long mInstance, ImageData imageData);

    }
}
