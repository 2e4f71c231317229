/*
 * Wraps a native venue record with an id, a name, a coordinate, a floor plan list and a geofence
 * list, all reached through a long handle. String fields are copied across on each call. Object
 * fields are set by passing both the wrapper's pointer and the wrapper itself, and are read back
 * as non-owning wrappers of the pointer the native side returns. Ownership and freeing follow the
 * same flag-and-handle rules as the other wrappers.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Venue {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public Venue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Venue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Refuses with a RuntimeException when the record is not owned. Otherwise it clears ownership
   * before delete, so the record is not freed, and returns the pointer.
   */
  public static long swigRelease(Venue obj) {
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

  /**
   * Only an owned, non-zero handle is freed, and the flag is cleared first so that a second call
   * cannot free it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Venue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(String value) {
    alrirexJNI.Venue_id_set(swigCPtr, this, value);
  }

  public String getId() {
    return alrirexJNI.Venue_id_get(swigCPtr, this);
  }

  public void setName(String value) {
    alrirexJNI.Venue_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return alrirexJNI.Venue_name_get(swigCPtr, this);
  }

  public void setCoordinate(Wgs84 value) {
    // A null coordinate is passed as pointer 0.
    alrirexJNI.Venue_coordinate_set(swigCPtr, this, Wgs84.getCPtr(value), value);
  }

  public Wgs84 getCoordinate() {
    long cPtr = alrirexJNI.Venue_coordinate_get(swigCPtr, this);
    // A zero pointer gives null. The wrapper has ownership false, so deleting it leaves the
    // venue's coordinate in place.
    return (cPtr == 0) ? null : new Wgs84(cPtr, false);
  }

  public void setFloorplans(FloorPlanList value) {
    // A null list is passed as pointer 0.
    alrirexJNI.Venue_floorplans_set(swigCPtr, this, FloorPlanList.getCPtr(value), value);
  }

  public FloorPlanList getFloorplans() {
    long cPtr = alrirexJNI.Venue_floorplans_get(swigCPtr, this);
    // The wrapper does not own the pointer, so deleting it frees nothing.
    return (cPtr == 0) ? null : new FloorPlanList(cPtr, false);
  }

  public void setGeofences(GeofenceList value) {
    alrirexJNI.Venue_geofences_set(swigCPtr, this, GeofenceList.getCPtr(value), value);
  }

  public GeofenceList getGeofences() {
    long cPtr = alrirexJNI.Venue_geofences_get(swigCPtr, this);
    // As with floor plans, a zero pointer gives null and the result is non-owning.
    return (cPtr == 0) ? null : new GeofenceList(cPtr, false);
  }

  public Venue() {
    this(alrirexJNI.new_Venue(), true);
  }

}
