/*
 * Lets Java code read and replace the enhanced image held by a native result unit. Each public
 * method casts the inherited cppInstance to the nested CppProxy. It then passes that proxy and its
 * mInstance handle to a static helper, which calls a private native method on the proxy.
 */
package com.talreren.ddn.intermediate_results;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class EnhancedImageUnit extends  IntermediateResultUnit {
    @Override
    protected CppProxy getCppProxy(long instance) {
        return CppProxy.wrapProxy(instance);
    }

    public EnhancedImageUnit(long instance) {
        super(instance);
    }
    public EnhancedImageElement getEnhancedImage() {
        // The cast works only when cppInstance holds this class's CppProxy, which is what
        // getCppProxy returns. Any other proxy type makes it throw ClassCastException.
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.getEnhancedImage2(cppJni, cppJni.mInstance);
    }

    public int setEnhancedImage(EnhancedImageElement data) {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.setEnhancedImage2(cppJni, cppJni.mInstance, data);
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy{
        protected CppProxy(long instance) {
            super(instance);
        }
        public static CppProxy wrapProxy(long instance) {
            return (CppProxy) getInstance(instance, CppProxy.class);
        }
        static EnhancedImageElement getEnhancedImage2(CppProxy self, long nativeInstance) {
            return self.nativeGetEnhancedImage(nativeInstance);
        }

        static int setEnhancedImage2(CppProxy self, long nativeInstance, EnhancedImageElement data) {
            return self.nativeSetEnhancedImage(nativeInstance, data);
        }


        /**
         * Both natives are synchronized on the proxy object, so a get and a set on the same proxy
         * never run at the same time.
         */
        private synchronized  native EnhancedImageElement nativeGetEnhancedImage(long instance);
        private synchronized  native int nativeSetEnhancedImage(long instance, EnhancedImageElement data);

    }

}
