/*
 * Wraps a native collection of long line segments, offering add, count, indexed and bulk reads,
 * replacement, single removal and clearing. Every public method goes through the nested CppProxy:
 * it casts cppInstance, passes the proxy plus its mInstance handle to a static helper, and that
 * helper calls a private native. Matrix arguments are turned into nine row-major floats before
 * crossing to native code.
 */
package com.talreren.ddn.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.LineSegment;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class LongLinesUnit extends IntermediateResultUnit{
    /**
     * With a private constructor, new can only be used from inside this class. The handle is
     * passed on to the base unchanged.
     */
    private LongLinesUnit(long instance) {
        super(instance);
    }

    @Override
    protected IntermediateResultUnit.CppProxy getCppProxy(long instance) {
        return CppProxy.wrapProxy(instance);
    }

    public int addLongLine(LineSegment line, Matrix matrix) {
        CppProxy cppJni = (CppProxy)cppInstance;
        // Nine floats match the 3x3 layout that Matrix.getValues fills: scale, skew and
        // translation across the first two rows, and perspective in the last row.
        float[] valuesO = new float[9];
        // Passing null is allowed. A fresh Matrix is the identity, so the native side receives
        // [1,0,0,0,1,0,0,0,1] rather than a null array.
        if (matrix == null) {
            matrix = new Matrix();
        }
        matrix.getValues(valuesO);
        return CppProxy.addLongLine2(cppJni, cppJni.mInstance, line, valuesO);
    }

    public int getCount() {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.getCount12(cppJni, cppJni.mInstance);
    }

    public LineSegment getLongLine(int index) {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.getLongLine2(cppJni, cppJni.mInstance, index);
    }

    /**
     * Returns whatever array the native call builds. An empty collection is not treated specially
     * in Java.
     */
    public LineSegment[] getLongLines() {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.getLongLines2(cppJni, cppJni.mInstance);
    }

    public void removeAllLongLines() {
        CppProxy cppJni = (CppProxy)cppInstance;
        CppProxy.removeAllLongLines2(cppJni, cppJni.mInstance);
    }

    public int removeLongLine(int index) {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.removeLongLine2(cppJni, cppJni.mInstance, index);
    }

    public int setLongLine(int index, LineSegment line, Matrix matrix) {
        CppProxy cppJni = (CppProxy)cppInstance;
        // Flattened exactly as in addLongLine, so a null matrix again sends the identity values.
        float[] valuesO = new float[9];
        if (matrix == null) {
            matrix = new Matrix();
        }
        matrix.getValues(valuesO);
        return CppProxy.setLongLine2(cppJni, cppJni.mInstance, index, line, valuesO);
    }



    public static class CppProxy extends IntermediateResultUnit.CppProxy{
        protected CppProxy(long instance) {
            super(instance);
        }

        /**
         * The base getInstance is keyed by this CppProxy class, and its result is cast to it. The
         * public methods depend on that type when they cast cppInstance.
         */
        public static CppProxy wrapProxy(long instance) {
            return (CppProxy) getInstance(instance, CppProxy.class);
        }

        static int addLongLine2(CppProxy self, long nativeInstance, LineSegment line, float[] values) {
            return self.nativeAddLongLine(nativeInstance, line, values);
        }

        static int getCount12(CppProxy self, long nativeInstance) {
            return self.nativeGetCount(nativeInstance);
        }

        static LineSegment getLongLine2(CppProxy self, long nativeInstance, int index) {
            return self.nativeGetLongLine(nativeInstance, index);
        }

        static LineSegment[] getLongLines2(CppProxy self, long nativeInstance) {
            return self.nativeGetLongLines(nativeInstance);
        }

        static void removeAllLongLines2(CppProxy self, long nativeInstance) {
             self.nativeRemoveAllLongLines(nativeInstance);
        }

        static int removeLongLine2(CppProxy self, long nativeInstance, int index) {
            return self.nativeRemoveLongLine(nativeInstance, index);
        }

        static int setLongLine2(CppProxy self, long nativeInstance, int index, LineSegment line, float[] values) {
            return self.nativeSetLongLine(nativeInstance, index, line, values);
        }

        /**
         * Adding, removing, clearing and setting lock the proxy object. The count and get calls
         * take no lock and can run alongside them.
         */
        private synchronized native int nativeAddLongLine(long instance, LineSegment line, float[] values);
        private native int nativeGetCount(long instance);
        private native LineSegment nativeGetLongLine(long instance, int index);
        private native LineSegment[] nativeGetLongLines(long instance);
        private synchronized native void nativeRemoveAllLongLines(long instance);
        private synchronized native int nativeRemoveLongLine(long instance, int index);
        private synchronized native int nativeSetLongLine(long instance, int index, LineSegment line, float[] values);

    }
}
