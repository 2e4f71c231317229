/*
 * Gives Java access to a single ImageData value owned by a native object. Each public accessor
 * casts the inherited cppInstance to the nested CppProxy and passes it, with its mInstance handle,
 * to a static helper that invokes the matching native method. Reads and writes go straight to
 * native code, and nothing is cached here.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;

public class TextureRemovedGrayscaleImageUnit extends IntermediateResultUnit {
    @Override
    protected CppProxy getCppProxy( long instance) {
        return (CppProxy) IntermediateResultUnit.CppProxy.getInstance( instance, CppProxy.class );
    }
    private TextureRemovedGrayscaleImageUnit( long instance) {
        super( instance);
    }

    public ImageData getImageData( ) {
        return CppProxy.getImageData5( (CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance );
    }
    public int setImageData( ImageData imageData) {
        // Returns the native setter's int result as is; this class does not interpret it.
        return CppProxy.setImageData5( (CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance, imageData );
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        public static final int typeId = 0;
        protected CppProxy(long instance) {
            super(instance);
        }

        static ImageData getImageData5(CppProxy instance, long mInstance) {
            return instance.nativeGetImageData(mInstance);
        }
        static int setImageData5(CppProxy instance, long mInstance, ImageData imageData) {
            return instance.nativeSetImageData(mInstance,imageData);
        }

        private native ImageData nativeGetImageData(long mInstance);
        private native int nativeSetImageData(long mInstance, ImageData imageData);

    }
}
