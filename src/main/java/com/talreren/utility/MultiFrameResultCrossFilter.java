/*
 * Acts as a captured-result filter whose state lives in a native object, which is given a
 * reference to this Java instance when it is created. Settings for cross verification,
 * deduplication, duplicate forget time, the maximum number of overlapping frames and
 * latest-overlapping mode are passed with result item types and stored natively, and the getters
 * read them back. The result callbacks required by CapturedResultFilter have empty bodies.
 * finalize releases the native object.
 */
package com.talreren.utility;

import com.talreren.core.basic_structures.OriginalImageResultItem;
import com.talreren.cvr.CapturedResultFilter;
import com.talreren.dbr.DecodedBarcodesResult;
import com.talreren.dcp.ParsedResult;
import com.talreren.ddn.ProcessedDocumentResult;
import com.talreren.dlr.RecognizedTextLinesResult;

import com.talreren.internal.NativeLibraryLoader;

public class MultiFrameResultCrossFilter implements CapturedResultFilter {
    /**
     * A value of 0 means there is no native object; the verification, deduplication and
     * forget-time methods check for it and then do nothing or return false or 0.
     */
    private long mFilterInstance = 0L;

    /**
     * Passing this gives native code a reference back to the Java filter object.
     */
    private native long nativeCreateFilterInstance(MultiFrameResultCrossFilter filter);

    private native void nativeDestroyFilterInstance(long instance);

    private native void nativeEnableResultCrossVerification(long instance, int resultItemTypes, boolean enabled);

    private native boolean nativeIsResultCrossVerificationEnabled(long instance, int resultItemType);

    private native void nativeEnableResultDeduplication(long instance, int resultItemTypes, boolean enabled);

    private native boolean nativeIsResultDeduplicationEnabled(long instance, int resultItemType);

    private native void nativeSetDuplicateForgetTime(long instance, int resultItemTypes, int time);

    private native int nativeGetDuplicateForgetTime(long instance, int resultItemType);

    private native void nativeSetMaxOverlappingFrames(long instance, int resultItemTypes, int maxFrames);

    private native int nativeGetMaxOverlappingFrames(long instance, int resultItemType);

    private native void nativeEnableLatestOverlapping(long instance, int resultItemTypes, boolean enabled);

    private native boolean nativeIsLatestOverlappingEnabled(long instance, int resultItemType);

    /**
     * If native creation returns 0, the guarded setters below do nothing and their getters report
     * false or 0.
     */
    public MultiFrameResultCrossFilter() {
        this.mFilterInstance = this.nativeCreateFilterInstance(this);
    }

    /**
     * These callbacks are required by the interface and have empty bodies, so results delivered to
     * these Java methods are not acted on here.
     */
    @Override
    public void onParsedResultsReceived(ParsedResult result) {
    }

    @Override
    public void onDecodedBarcodesReceived(DecodedBarcodesResult result) {
    }

    @Override
    public void onOriginalImageResultReceived(OriginalImageResultItem item) {
    }

    @Override
    public void onRecognizedTextLinesReceived(RecognizedTextLinesResult result) {
    }

    @Override
    public void onProcessedDocumentResultReceived(ProcessedDocumentResult result) {
    }

    /**
     * The type value is passed through unchanged, so how a combination of types is encoded is
     * decided on the native side.
     */
    public void enableResultCrossVerification(int resultItemTypes, boolean enabled) {
        if (this.mFilterInstance != 0L) {
            this.nativeEnableResultCrossVerification(this.mFilterInstance, resultItemTypes, enabled);
        }

    }

    public boolean isResultCrossVerificationEnabled(int resultItemType) {
        // With no native object this returns false without calling native code.
        return this.mFilterInstance != 0L ? this.nativeIsResultCrossVerificationEnabled(this.mFilterInstance, resultItemType) : false;
    }

    public void enableResultDeduplication(int resultItemTypes, boolean enabled) {
        if (this.mFilterInstance != 0L) {
            this.nativeEnableResultDeduplication(this.mFilterInstance, resultItemTypes, enabled);
        }

    }

    public boolean isResultDeduplicationEnabled(int resultItemType) {
        return this.mFilterInstance != 0L ? this.nativeIsResultDeduplicationEnabled(this.mFilterInstance, resultItemType) : false;
    }

    public void setDuplicateForgetTime(int resultItemTypes, int time) {
        if (this.mFilterInstance != 0L) {
            this.nativeSetDuplicateForgetTime(this.mFilterInstance, resultItemTypes, time);
        }

    }

    public int getDuplicateForgetTime(int resultItemType) {
        // Returns 0 when there is no native object, which looks the same to a caller as a stored
        // forget time of 0.
        return this.mFilterInstance != 0L ? this.nativeGetDuplicateForgetTime(this.mFilterInstance, resultItemType) : 0;
    }

    public void setMaxOverlappingFrames(int resultItemTypes, int maxFrames) {
        // This method and the three after it pass the handle without the zero check used above, so
        // a 0 handle reaches native code as is.
        this.nativeSetMaxOverlappingFrames(this.mFilterInstance, resultItemTypes, maxFrames);
    }

    public int getMaxOverlappingFrames(int resultItemType) {
        return this.nativeGetMaxOverlappingFrames(this.mFilterInstance, resultItemType);
    }

    public void enableLatestOverlapping(int resultItemTypes, boolean enabled) {
        this.nativeEnableLatestOverlapping(this.mFilterInstance, resultItemTypes, enabled);
    }

    public boolean isLatestOverlappingEnabled(int resultItemType) {
        return this.nativeIsLatestOverlappingEnabled(this.mFilterInstance, resultItemType);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Runs after super.finalize and hands the stored handle to native code for release.
        this.nativeDestroyFilterInstance(this.mFilterInstance);
    }

    static {
        // Reading this field makes sure the loader class is initialized first.
        int initToken = NativeLibraryLoader.initToken;
    }
}
