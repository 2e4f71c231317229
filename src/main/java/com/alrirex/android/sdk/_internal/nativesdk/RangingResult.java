/*
 * Wraps a native ranging measurement record with fields for address, offset, RSSI, attempt and
 * success counts, distance and its standard deviation. Each accessor forwards the native address
 * in swigCPtr to a static alrirexJNI getter or setter, and swigCMemOwn decides whether delete
 * frees that memory.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class RangingResult {
    public transient boolean swigCMemOwn;

    /**
     * Wraps an existing address without allocating; a false cMemoryOwn leaves freeing to other
     * code.
     */
    public RangingResult(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public RangingResult() {
        this(alrirexJNI.new_RangingResult(), true);
    }

    public static long getCPtr(RangingResult obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Fails unless this wrapper owns the native object; otherwise it drops ownership, zeroes
     * swigCPtr without freeing, and returns the address. A null argument yields 0.
     */
    public static long swigRelease(RangingResult obj) {
        if (obj != null) {
            if (!obj.swigCMemOwn) {
                throw new RuntimeException("Cannot release ownership as memory is not owned");
            }
            long ptr = obj.swigCPtr;
            obj.swigCMemOwn = false;
            obj.delete();
            return ptr;
        } else {
            return 0;
        }
    }

    @SuppressWarnings({"deprecation", "removal"})
    public void finalize() {
        delete();
    }

    /**
     * Frees only owned memory, once; afterwards swigCPtr is 0 and further calls, including
     * finalize, do nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                alrirexJNI.delete_RangingResult(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public void setAddress(String value) {
        alrirexJNI.RangingResult_address_set(swigCPtr, this, value);
    }

    public String getAddress() {
        return alrirexJNI.RangingResult_address_get(swigCPtr, this);
    }

    public void setOffset(int value) {
        alrirexJNI.RangingResult_offset_set(swigCPtr, this, value);
    }

    public int getOffset() {
        return alrirexJNI.RangingResult_offset_get(swigCPtr, this);
    }

    public void setRssi(int value) {
        alrirexJNI.RangingResult_rssi_set(swigCPtr, this, value);
    }

    public int getRssi() {
        return alrirexJNI.RangingResult_rssi_get(swigCPtr, this);
    }

    public void setNumAttempted(int value) {
        alrirexJNI.RangingResult_numAttempted_set(swigCPtr, this, value);
    }

    public int getNumAttempted() {
        return alrirexJNI.RangingResult_numAttempted_get(swigCPtr, this);
    }

    public void setNumSuccessful(int value) {
        alrirexJNI.RangingResult_numSuccessful_set(swigCPtr, this, value);
    }

    public int getNumSuccessful() {
        return alrirexJNI.RangingResult_numSuccessful_get(swigCPtr, this);
    }

    public void setDistanceMm(int value) {
        alrirexJNI.RangingResult_distanceMm_set(swigCPtr, this, value);
    }

    public int getDistanceMm() {
        return alrirexJNI.RangingResult_distanceMm_get(swigCPtr, this);
    }

    public void setDistanceStdDevMm(int value) {
        alrirexJNI.RangingResult_distanceStdDevMm_set(swigCPtr, this, value);
    }

    public int getDistanceStdDevMm() {
        return alrirexJNI.RangingResult_distanceStdDevMm_get(swigCPtr, this);
    }

    /**
     * Becomes 0 after delete or swigRelease, and accessors still pass it unchanged to their native
     * calls.
     */
    private transient long swigCPtr;
}
