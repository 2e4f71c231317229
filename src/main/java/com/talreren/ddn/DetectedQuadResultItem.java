package com.talreren.ddn;

import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.EnumCrossVerificationStatus;
import com.talreren.core.basic_structures.Quadrilateral;

/**
 * Result item for a detected quadrilateral. Each getter casts cppInstance to this class's
 * CppProxy, the type getCppProxy returns.
 */
public class DetectedQuadResultItem extends CapturedResultItem {
    /**
     * Please do not call this method directly.
     */
    @Override
    protected CppProxy getCppProxy(long instance) {
        return CppProxy.proxyOf(instance);
    }

    /**
     * Please do not call this constructor directly.
     */
    protected DetectedQuadResultItem(long instance) {
        super(instance);
    }

    /**
     * The confidence that the detected quadrilateral is a document boundary.
     *
     * @return The confidence.
     */
    public int getConfidenceAsDocumentBoundary() {
        // The confidence comes straight from native; no range is checked here.
        return ((CppProxy) cppInstance).getConfidenceAsDocumentBoundary3((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
    }

    /**
     * Get the cross verification status of this result item.
     *
     * @return Returns the cross verification status.
     */
    @EnumCrossVerificationStatus
    public int getCrossVerificationStatus() {
        // The int is one of the EnumCrossVerificationStatus values, as annotated on the native
        // method.
        return ((CppProxy) cppInstance).getCrossVerificationStatus3((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
    }

    /**
     * Get the location of the detected quadrilateral.
     *
     * @return The location of the detected quadrilateral.
     */
    public Quadrilateral getLocation() {
        return ((CppProxy) cppInstance).getLocation5((CppProxy) cppInstance, ((CppProxy) cppInstance).mInstance);
    }

    /**
     * Proxies are obtained through getInstance, keyed by the native handle and this class.
     */
    public static class CppProxy extends CapturedResultItem.CppProxy {
        protected CppProxy(long instance) {
            super(instance);
        }

        static CppProxy proxyOf(long instance) {
            return obtainProxy(instance);
        }

        private static CppProxy obtainProxy(long instance) {
            return (CppProxy) CapturedResultItem.CppProxy.getInstance(instance, CppProxy.class);
        }

        /**
         * Each helper takes the proxy and handle explicitly and forwards them to the matching
         * private native getter.
         */
        static int getConfidenceAsDocumentBoundary3(CppProxy instance, long nativeInstance) {
            return instance.nativeGetConfidenceAsDocumentBoundary(nativeInstance);
        }

        static int getCrossVerificationStatus3(CppProxy instance, long nativeInstance) {
            return instance.nativeGetCrossVerificationStatus(nativeInstance);
        }

        static Quadrilateral getLocation5(CppProxy instance, long nativeInstance) {
            return instance.nativeGetLocation(nativeInstance);
        }

        private native int nativeGetConfidenceAsDocumentBoundary(long instance);

        @EnumCrossVerificationStatus
        private native int nativeGetCrossVerificationStatus(long instance);

        private native Quadrilateral nativeGetLocation(long instance);
    }
}
