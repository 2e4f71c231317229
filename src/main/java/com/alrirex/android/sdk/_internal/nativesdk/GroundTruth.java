/*
 * Holds one ground-truth record with a Wgs84 coordinate, a floor number and an outdoors flag
 * behind a long handle, and reads or writes each field through alrirexJNI. The swigCMemOwn flag
 * decides whether delete() frees the record; swigRelease gives up ownership and returns the
 * handle, and finalize falls back on delete().
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class GroundTruth {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public GroundTruth(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public GroundTruth() {
    this(alrirexJNI.new_GroundTruth(), true);
  }

  public static long getCPtr(GroundTruth obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(GroundTruth obj) {
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      // Ownership was cleared on the line above, so this call only zeroes the handle and the
      // returned value stays valid.
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  /**
   * Synchronized so an explicit delete and finalize cannot both free the record; the handle is set
   * to 0 either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_GroundTruth(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public Wgs84 getCoordinate() {
    long cPtr = alrirexJNI.GroundTruth_coordinate_get(swigCPtr, this);
    // A 0 handle maps to null; any other handle becomes a Wgs84 that does not own its memory and
    // points into this record.
    return (cPtr == 0) ? null : new Wgs84(cPtr, false);
  }

  public int getFloor() {
    return alrirexJNI.GroundTruth_floor_get(swigCPtr, this);
  }

  public boolean getOutdoors() {
    return alrirexJNI.GroundTruth_outdoors_get(swigCPtr, this);
  }

  public void setCoordinate(Wgs84 value) {
    // A null value is passed as handle 0 together with the null reference.
    alrirexJNI.GroundTruth_coordinate_set(swigCPtr, this, Wgs84.getCPtr(value), value);
  }

  public void setFloor(int value) {
    alrirexJNI.GroundTruth_floor_set(swigCPtr, this, value);
  }

  public void setOutdoors(boolean value) {
    alrirexJNI.GroundTruth_outdoors_set(swigCPtr, this, value);
  }

}
