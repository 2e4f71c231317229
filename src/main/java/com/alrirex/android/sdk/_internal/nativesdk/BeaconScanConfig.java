/*
 * Wraps a native beacon scan configuration behind Java getters and setters, each passing the
 * stored native address to alrirexJNI. A wrapper either owns its native object, which the
 * no-argument constructor allocates and delete or finalize frees, or only borrows one, as the list
 * wrappers returned by the list getters do. BLEServiceFilter follows the same ownership rule for a
 * single filter entry. BLEFilter maps the integer filter-type codes held natively to fixed Java
 * constants and back.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import com.alrirex.android.sdk._internal.MessageJoiner;

public class BeaconScanConfig {
  /**
   * Native address of the wrapped object; 0 means there is none, either from the start or after
   * delete.
   */
  private transient long swigCPtr;
  /**
   * When true, delete and finalize free the native object; swigRelease clears it to hand that duty
   * to the caller.
   */
  public transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address without allocating anything; pass true only when this wrapper
   * should free it.
   */
  public BeaconScanConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public BeaconScanConfig() {
    this(alrirexJNI.new_BeaconScanConfig(), true);
  }

  public static long getCPtr(BeaconScanConfig obj) {
    // A null wrapper maps to address 0, so native setters receive 0 for a missing value.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(BeaconScanConfig obj) {
    if (obj != null) {
      // Only an owning wrapper can hand over its object; a borrowed one throws here and keeps its
      // state.
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      // Clearing ownership first makes the following delete only zero the address, so the native
      // object survives and the returned address now belongs to the caller.
      obj.swigCMemOwn = false;
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  /**
   * Synchronized and idempotent: the first call frees an owned object and zeroes the address, and
   * later calls see 0 and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_BeaconScanConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    // Lets the garbage collector free an owned native object that was never deleted explicitly.
    delete();
  }

  public BLEServiceFilterList getBleFilters() {
    // Passing this with the raw address keeps the wrapper reachable during the native call, so
    // finalize cannot free the object mid-call; the list wrapper gets ownership false, so deleting
    // it never frees the list.
    long cPtr = alrirexJNI.BeaconScanConfig_bleFilters_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BLEServiceFilterList(cPtr, false);
  }

  public StringList getIbeaconUuids() {
    long cPtr = alrirexJNI.BeaconScanConfig_ibeaconUuids_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringList(cPtr, false);
  }

  public int getLifetime() {
    return alrirexJNI.BeaconScanConfig_lifetime_get(swigCPtr, this);
  }

  public boolean getUseBleScanning() {
    return alrirexJNI.BeaconScanConfig_useBleScanning_get(swigCPtr, this);
  }

  public boolean getUseIbeaconScanning() {
    return alrirexJNI.BeaconScanConfig_useIbeaconScanning_get(swigCPtr, this);
  }

  public void setBleFilters(BLEServiceFilterList value) {
    // getCPtr turns a null list into address 0 before the call.
    alrirexJNI.BeaconScanConfig_bleFilters_set(swigCPtr, this, BLEServiceFilterList.getCPtr(value), value);
  }

  public void setIbeaconUuids(StringList value) {
    alrirexJNI.BeaconScanConfig_ibeaconUuids_set(swigCPtr, this, StringList.getCPtr(value), value);
  }

  public void setLifetime(int value) {
    alrirexJNI.BeaconScanConfig_lifetime_set(swigCPtr, this, value);
  }

  public void setUseBleScanning(boolean value) {
    alrirexJNI.BeaconScanConfig_useBleScanning_set(swigCPtr, this, value);
  }

  public void setUseIbeaconScanning(boolean value) {
    alrirexJNI.BeaconScanConfig_useIbeaconScanning_set(swigCPtr, this, value);
  }

  public final static class BLEFilter {
    /**
     * Each constant built with the one-argument constructor takes the next counter value, giving
     * UNKNOWN 0, PASS_EVERYTHING 1 and EDDYSTONE_UID_ONLY 2.
     */
    public final static BLEFilter UNKNOWN = new BLEFilter("UNKNOWN");
    public final static BLEFilter PASS_EVERYTHING = new BLEFilter("PASS_EVERYTHING");
    public final static BLEFilter EDDYSTONE_UID_ONLY = new BLEFilter("EDDYSTONE_UID_ONLY");

    public final int swigValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    public static BLEFilter swigToEnum(int swigValue) {
      // Fast path: when the code equals its array position, as all three codes here do, it is
      // returned directly; otherwise a linear scan runs, and a code such as 5 throws
      // IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException(MessageJoiner.join("No enum ", BLEFilter.class, " with value ", swigValue));
    }

    private BLEFilter(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Sets an explicit code and restarts the counter after it, so later one-argument constants
     * continue from value+1.
     */
    private BLEFilter(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Gives an alias the same code as an existing constant and continues counting after it.
     */
    private BLEFilter(String swigName, BLEFilter swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Order must match declaration order so the index fast path in swigToEnum finds each code at
     * its own position.
     */
    private static BLEFilter[] swigValues = { UNKNOWN, PASS_EVERYTHING, EDDYSTONE_UID_ONLY };
    /**
     * This initializer runs only after the constants above are built, so they count from the
     * field's default 0; it then resets the counter, which no later constructor reads.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public static class BLEServiceFilter {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public BLEServiceFilter(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public BLEServiceFilter() {
      // Allocates a new native filter that this wrapper owns.
      this(alrirexJNI.new_BeaconScanConfig_BLEServiceFilter(), true);
    }

    public static long getCPtr(BLEServiceFilter obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(BLEServiceFilter obj) {
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        long ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
        return ptr;
      } else {
        return 0;
      }
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_BeaconScanConfig_BLEServiceFilter(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    @Override
    public void finalize() {
      delete();
    }

    public String getServiceId() {
      return alrirexJNI.BeaconScanConfig_BLEServiceFilter_serviceId_get(swigCPtr, this);
    }

    public BLEFilter getType() {
      // A type code with no matching constant makes swigToEnum throw IllegalArgumentException.
      return BLEFilter.swigToEnum(alrirexJNI.BeaconScanConfig_BLEServiceFilter_type_get(swigCPtr, this));
    }

    public void setServiceId(String value) {
      alrirexJNI.BeaconScanConfig_BLEServiceFilter_serviceId_set(swigCPtr, this, value);
    }

    public void setType(BLEFilter value) {
      // A null type throws NullPointerException here, before any native call.
      alrirexJNI.BeaconScanConfig_BLEServiceFilter_type_set(swigCPtr, this, value.swigValue());
    }

  }

}
