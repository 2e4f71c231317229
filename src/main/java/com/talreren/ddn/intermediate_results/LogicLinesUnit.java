/*
 * Gives Java access to a native list of logic line segments: add, count, read one or all, replace
 * or remove by index, and clear. Public methods cast the inherited cppInstance to the nested
 * CppProxy and hand the proxy and its mInstance handle to static helpers that call private
 * natives. Methods that take an Android Matrix first flatten it into nine floats, so the native
 * side receives only plain values.
 */
package com.talreren.ddn.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.LineSegment;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

public class LogicLinesUnit extends IntermediateResultUnit{
    /**
     * Private, so only code inside this class can create an instance with new. The handle goes
     * straight to the base constructor.
     */
    private LogicLinesUnit(long instance) {
        super(instance);
    }

    @Override
    protected IntermediateResultUnit.CppProxy getCppProxy(long instance) {
        return CppProxy.wrapProxy(instance);
    }

    public int addLogicLine(LineSegment line, Matrix matrix) {
        CppProxy cppJni = (CppProxy)cppInstance;
        // Matrix.getValues writes the 3x3 matrix row by row into exactly nine slots, so the array
        // length must stay 9.
        float[] valuesO = new float[9];
        // A null matrix becomes a new Matrix, which is the identity, and getValues turns it into
        // [1,0,0,0,1,0,0,0,1]. A translation by (10, 20) would instead give [1,0,10,0,1,20,0,0,1].
        if (matrix == null) {
            matrix = new Matrix();
        }
        matrix.getValues(valuesO);
        return CppProxy.addLogicLine2(cppJni, cppJni.mInstance, line, valuesO);
    }

    public int getCount() {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.getCount11(cppJni, cppJni.mInstance);
    }

    /**
     * The index reaches native code unchanged, with no bounds check in Java, so any out-of-range
     * handling happens there.
     */
    public LineSegment getLogicLine(int index) {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.getLogicLine2(cppJni, cppJni.mInstance, index);
    }

    public LineSegment[] getLogicLines() {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.getLogicLines2(cppJni, cppJni.mInstance);
    }

    public void removeAllLogicLines() {
        CppProxy cppJni = (CppProxy)cppInstance;
        CppProxy.removeAllLogicLines2(cppJni, cppJni.mInstance);
    }

    public int removeLogicLine(int index) {
        CppProxy cppJni = (CppProxy)cppInstance;
        return CppProxy.removeLogicLine2(cppJni, cppJni.mInstance, index);
    }

    public int setLogicLine(int index, LineSegment line, Matrix matrix) {
        CppProxy cppJni = (CppProxy)cppInstance;
        // Same flattening as addLogicLine: null stands for the identity, and the nine values
        // follow row-major order.
        float[] valuesO = new float[9];
        if (matrix == null) {
            matrix = new Matrix();
        }
        matrix.getValues(valuesO);
        return CppProxy.setLogicLine2(cppJni, cppJni.mInstance, index, line, valuesO);
    }

    public static class CppProxy extends IntermediateResultUnit.CppProxy{
        protected CppProxy(long instance) {
            super(instance);
        }

        /**
         * Asks the base getInstance for a proxy of this CppProxy class and casts the result. This
         * gives getCppProxy the type that the public methods later cast cppInstance back to.
         */
        public static CppProxy wrapProxy(long instance) {
            return (CppProxy) getInstance(instance, CppProxy.class);
        }

        static int addLogicLine2(CppProxy self, long nativeInstance, LineSegment line, float[] values) {
            return self.nativeAddLogicLine(nativeInstance, line, values);
        }

        static int getCount11(CppProxy self, long nativeInstance) {
            return self.nativeGetCount(nativeInstance);
        }

        static LineSegment getLogicLine2(CppProxy self, long nativeInstance, int index) {
            return self.nativeGetLogicLine(nativeInstance, index);
        }

        static LineSegment[] getLogicLines2(CppProxy self, long nativeInstance) {
            return self.nativeGetLogicLines(nativeInstance);
        }

        static void removeAllLogicLines2(CppProxy self, long nativeInstance) {
             self.nativeRemoveAllLogicLines(nativeInstance);
        }

        static int removeLogicLine2(CppProxy self, long nativeInstance, int index) {
            return self.nativeRemoveLogicLine(nativeInstance, index);
        }

        static int setLogicLine2(CppProxy self, long nativeInstance, int index, LineSegment line, float[] values) {
            return self.nativeSetLogicLine(nativeInstance, index, line, values);
        }

        /**
         * The changing calls are synchronized on the proxy, so two of them never overlap on one
         * proxy. The count and read calls are not synchronized and can run alongside one of them.
         */
        private synchronized native int nativeAddLogicLine(long instance, LineSegment line, float[] values);
        private native int nativeGetCount(long instance);
        private native LineSegment nativeGetLogicLine(long instance, int index);
        private native LineSegment[] nativeGetLogicLines(long instance);
        private synchronized native void nativeRemoveAllLogicLines(long instance);
        private synchronized native int nativeRemoveLogicLine(long instance, int index);
        private synchronized native int nativeSetLogicLine(long instance, int index, LineSegment line, float[] values);

    }
}
