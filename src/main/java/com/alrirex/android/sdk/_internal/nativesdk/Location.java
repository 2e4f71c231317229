/*
 * Holds a position estimate behind a long handle, made of a Wgs84 coordinate, a floor number, a
 * floor certainty, an accuracy and a bearing. Each field is read or written with a separate
 * alrirexJNI call, so reading several fields takes several calls. The swigCMemOwn flag decides
 * whether delete() frees the record, and finalize and swigRelease both go through delete().
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Location {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public Location(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Location() {
    this(alrirexJNI.new_Location(), true);
  }

  public static long getCPtr(Location obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(Location obj) {
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      // With ownership already cleared, delete() only zeroes the handle and the returned value
      // stays usable by its new owner.
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  /**
   * Synchronized so two calls cannot both free the record; the second finds the handle at 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Location(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public float getAccuracy() {
    return alrirexJNI.Location_accuracy_get(swigCPtr, this);
  }

  public float getBearing() {
    return alrirexJNI.Location_bearing_get(swigCPtr, this);
  }

  public Wgs84 getCoordinate() {
    long cPtr = alrirexJNI.Location_coordinate_get(swigCPtr, this);
    // A 0 handle maps to null; otherwise the returned Wgs84 does not own its memory and refers
    // into this record.
    return (cPtr == 0) ? null : new Wgs84(cPtr, false);
  }

  public int getFloor() {
    return alrirexJNI.Location_floor_get(swigCPtr, this);
  }

  public float getFloorCertainty() {
    return alrirexJNI.Location_floorCertainty_get(swigCPtr, this);
  }

  public void setAccuracy(float value) {
    alrirexJNI.Location_accuracy_set(swigCPtr, this, value);
  }

  public void setBearing(float value) {
    alrirexJNI.Location_bearing_set(swigCPtr, this, value);
  }

  public void setCoordinate(Wgs84 value) {
    // A null coordinate is sent as handle 0 along with the null reference.
    alrirexJNI.Location_coordinate_set(swigCPtr, this, Wgs84.getCPtr(value), value);
  }

  public void setFloor(int value) {
    alrirexJNI.Location_floor_set(swigCPtr, this, value);
  }

  public void setFloorCertainty(float value) {
    alrirexJNI.Location_floorCertainty_set(swigCPtr, this, value);
  }

}
