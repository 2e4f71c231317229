/*
 * Exposes one ImageData value held by a native object through a getter and setter. Each accessor
 * hands the stored proxy and its mInstance handle to a static helper on the nested CppProxy, which
 * calls a JNI native method to read or replace the image. No image data is kept on the Java side.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;

public class TextureRemovedBinaryImageUnit extends IntermediateResultUnit {
    @Override
    protected CppProxy getCppProxy( long instance) {
        // Casts whatever the base getInstance lookup returns for this handle to the nested
        // CppProxy type.
        return (CppProxy) IntermediateResultUnit.CppProxy.getInstance( instance, CppProxy.class );
    }
    private TextureRemovedBinaryImageUnit( long instance) {
        super( instance);
    }

    public ImageData getImageData( ) {
        return CppProxy.getImageData4( (CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance );
    }
    public int setImageData( ImageData imageData) {
        return CppProxy.setImageData4( (CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance, imageData );
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        public static final int typeId = 0;
        protected CppProxy(long instance) {
            super(instance);
        }

        static ImageData getImageData4(CppProxy instance, long mInstance) {
            return instance.nativeGetImageData(mInstance);
        }
        static int setImageData4(CppProxy instance, long mInstance, ImageData imageData) {
            return instance.nativeSetImageData(mInstance,imageData);
        }

        private native ImageData nativeGetImageData(long mInstance);
        private native int nativeSetImageData(long mInstance, ImageData imageData);

    }
}
