/*
 * Wraps a native latitude and longitude pair of doubles through a long handle, and each accessor
 * goes straight to alrirexJNI. The no-argument constructor allocates and owns the record. A
 * wrapper built from a raw pointer owns it only if cMemoryOwn is true, and only an owned record is
 * freed, once, by delete or finalize.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Wgs84 {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public Wgs84(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Wgs84 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws unless this wrapper owns the record. It then clears ownership and the handle and
   * returns the old pointer; null gives 0.
   */
  public static long swigRelease(Wgs84 obj) {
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

  @Override
  @SuppressWarnings({"deprecation", "removal"})
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Wgs84(swigCPtr);
      }
      // The handle is zeroed even for non-owned records, so the wrapper is unusable after delete.
      swigCPtr = 0;
    }
  }

  public void setLat(double value) {
    alrirexJNI.Wgs84_lat_set(swigCPtr, this, value);
  }

  public double getLat() {
    return alrirexJNI.Wgs84_lat_get(swigCPtr, this);
  }

  public void setLon(double value) {
    alrirexJNI.Wgs84_lon_set(swigCPtr, this, value);
  }

  public double getLon() {
    return alrirexJNI.Wgs84_lon_get(swigCPtr, this);
  }

  public Wgs84() {
    this(alrirexJNI.new_Wgs84(), true);
  }

}
