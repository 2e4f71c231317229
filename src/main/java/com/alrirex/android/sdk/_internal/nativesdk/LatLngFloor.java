/*
 * Holds a Wgs84 coordinate and a floor number behind a long handle, reading and writing both
 * through alrirexJNI. Freeing goes through delete() and depends on swigCMemOwn; swigRelease passes
 * ownership out and returns the handle.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class LatLngFloor {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public LatLngFloor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public LatLngFloor() {
    this(alrirexJNI.new_LatLngFloor(), true);
  }

  public static long getCPtr(LatLngFloor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(LatLngFloor obj) {
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      // Ownership was cleared on the previous line, so this call only zeroes the handle.
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  /**
   * Synchronized and guarded on a nonzero handle, so the record is freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_LatLngFloor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public Wgs84 getCoordinate() {
    long cPtr = alrirexJNI.LatLngFloor_coordinate_get(swigCPtr, this);
    // A 0 handle becomes null; otherwise the Wgs84 is a non-owning view of the coordinate stored
    // in this record.
    return (cPtr == 0) ? null : new Wgs84(cPtr, false);
  }

  public int getFloor() {
    return alrirexJNI.LatLngFloor_floor_get(swigCPtr, this);
  }

  public void setCoordinate(Wgs84 value) {
    // Passes the value's handle with the value; null gives handle 0.
    alrirexJNI.LatLngFloor_coordinate_set(swigCPtr, this, Wgs84.getCPtr(value), value);
  }

  public void setFloor(int value) {
    alrirexJNI.LatLngFloor_floor_set(swigCPtr, this, value);
  }

}
