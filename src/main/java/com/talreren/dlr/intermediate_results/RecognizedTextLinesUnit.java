/*
 * Wraps a native collection of recognized text lines: each public method casts the inherited
 * cppInstance to this class's CppProxy and hands its native handle to a static helper, which calls
 * the matching native method. The proxy for a handle comes from getCppProxy, which looks it up by
 * class through the base proxy's getInstance. Add and set turn an optional Matrix into nine floats
 * before the call. Calls that change the collection go through synchronized native methods, while
 * count and get calls are not synchronized, and the int results are returned as the native side
 * gives them.
 */
package com.talreren.dlr.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * An intermediate result unit that holds recognized text lines.
 */
public class RecognizedTextLinesUnit extends IntermediateResultUnit {

    public int addRecognizedTextLine(RecognizedTextLineElement element, Matrix matrix) {
        // The cast holds because getCppProxy below returns this subclass's proxy for the handle.
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // A missing matrix is passed as the identity matrix
        float[] matrixValues = new float[9];
        (matrix == null ? new Matrix() : matrix).getValues(matrixValues);
        return CppProxy.addLine(cppProxy, cppProxy.mInstance, element, matrixValues);
    }

    public int getCount() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.countLines(cppProxy, cppProxy.mInstance);
    }

    /**
     * There is no range check here; the index goes to native code as given.
     */
    public RecognizedTextLineElement getRecognizedTextLine(int index) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getLine(cppProxy, cppProxy.mInstance, index);
    }

    /**
     * Returns the whole collection in one native call instead of looping over getCount and
     * getRecognizedTextLine.
     */
    public RecognizedTextLineElement[] getRecognizedTextLines() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.getLines(cppProxy, cppProxy.mInstance);
    }

    public void removeAllRecognizedTextLines() {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        CppProxy.removeAllLines(cppProxy, cppProxy.mInstance);
    }

    public int removeRecognizedTextLine(int index) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        return CppProxy.removeLine(cppProxy, cppProxy.mInstance, index);
    }

    public int setRecognizedTextLine(RecognizedTextLineElement element, int index, Matrix matrix) {
        CppProxy cppProxy = (CppProxy) this.cppInstance;
        // A missing matrix is passed as the identity matrix
        float[] matrixValues = new float[9];
        (matrix == null ? new Matrix() : matrix).getValues(matrixValues);
        return CppProxy.setLine(cppProxy, cppProxy.mInstance, index, element, matrixValues);
    }

    /**
     * Package-private, so instances are built only inside this package, from an existing native
     * handle that the base constructor takes.
     */
    RecognizedTextLinesUnit(long handle) {
        super(handle);
    }

    @Override
    protected CppProxy getCppProxy(long nativeHandle) {
        return CppProxy.fromHandle(nativeHandle);
    }

    /**
     * The static helpers take the proxy and its handle explicitly, so the outer class reaches the
     * private native methods only through them.
     */
    public static class CppProxy extends IntermediateResultUnit.CppProxy {
        protected CppProxy(long nativeRef) {
            super(nativeRef);
        }

        public static CppProxy fromHandle(long instance) {
            return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(instance, CppProxy.class);
        }

        static RecognizedTextLineElement[] getLines(CppProxy instance, long mInstance) {
            return instance.nativeGetRecognizedTextLines(mInstance);
        }

        static int countLines(CppProxy instance, long mInstance) {
            return instance.nativeGetCount(mInstance);
        }

        static int setLine(CppProxy instance, long mInstance, int i, RecognizedTextLineElement lineResultItem, float[] matrix) {
            return instance.nativeSetRecognizedTextLine(mInstance, i, lineResultItem, matrix);
        }

        static void removeAllLines(CppProxy instance, long mInstance) {
            instance.nativeRemoveAllRecognizedTextLines(mInstance);
        }

        static int removeLine(CppProxy instance, long mInstance, int i) {
            return instance.nativeRemoveRecognizedTextLine(mInstance, i);
        }

        static int addLine(CppProxy instance, long mInstance, RecognizedTextLineElement lineResultItem, float[] matrix) {
            return instance.nativeAddRecognizedTextLine(mInstance, lineResultItem, matrix);
        }

        static RecognizedTextLineElement getLine(CppProxy instance, long mInstance, int i) {
            return instance.nativeGetRecognizedTextLine(mInstance, i);
        }

        private native int nativeGetCount(long instance);

        private native RecognizedTextLineElement[] nativeGetRecognizedTextLines(long instance);

        /**
         * Mutating calls are synchronized on the proxy, so two adds, sets or removes on the same
         * unit never run at once, but reads are not locked against them.
         */
        private synchronized native int nativeAddRecognizedTextLine(long instance, RecognizedTextLineElement recognizedTextLineResultItem, float[] matrix);

        private synchronized native int nativeSetRecognizedTextLine(long instance, int index, RecognizedTextLineElement recognizedTextLineResultItem, float[] matrix);

        private synchronized native int nativeRemoveRecognizedTextLine(long instance, int index);

        private native RecognizedTextLineElement nativeGetRecognizedTextLine(long instance, int index);

        private synchronized native void nativeRemoveAllRecognizedTextLines(long instance);
    }
}
