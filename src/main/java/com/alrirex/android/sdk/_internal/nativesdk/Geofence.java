/*
 * Wraps a native geofence record: id, name, venue id, payload, two flags, a centre coordinate, a
 * list of edge coordinates and an optional floor number, each read and written by one JNI call
 * keyed by swigCPtr. The outer class and nested OptionalInt share the ownership scheme of the
 * other native wrappers: no-argument constructors allocate and own, delete or finalize frees at
 * most once, and swigRelease transfers the address without freeing. Struct-valued getters return
 * non-owning views, or null for a zero address.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Geofence {
  private transient long swigCPtr;
  /**
   * True when delete must free the native geofence; cleared before any transfer or free so the
   * memory is released at most once.
   */
  public transient boolean swigCMemOwn;

  public Geofence(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Geofence obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws for a non-owning wrapper; otherwise clears ownership before delete so the native memory
   * survives and its address is returned, and null yields 0.
   */
  public static long swigRelease(Geofence obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Each call after the first finds address 0 and returns, so an explicit delete followed by
   * finalization frees only once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Geofence(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Int with a separate hasValue flag, used for the floor number; each setter forwards one field,
   * and the Java side does not link the flag to the value.
   */
  public static class OptionalInt {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public OptionalInt(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(OptionalInt obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(OptionalInt obj) {
      long ptr = 0;
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
      }
      return ptr;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Geofence_OptionalInt(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates a native OptionalInt owned by this wrapper, which can then be passed to
     * setFloorNumber.
     */
    public OptionalInt() {
      this(alrirexJNI.new_Geofence_OptionalInt(), true);
    }

    public void setHasValue(boolean value) {
      alrirexJNI.Geofence_OptionalInt_hasValue_set(swigCPtr, this, value);
    }

    public boolean getHasValue() {
      return alrirexJNI.Geofence_OptionalInt_hasValue_get(swigCPtr, this);
    }

    public void setValue(int value) {
      alrirexJNI.Geofence_OptionalInt_value_set(swigCPtr, this, value);
    }

    public int getValue() {
      return alrirexJNI.Geofence_OptionalInt_value_get(swigCPtr, this);
    }

  }

  public void setId(String value) {
    alrirexJNI.Geofence_id_set(swigCPtr, this, value);
  }

  public String getId() {
    return alrirexJNI.Geofence_id_get(swigCPtr, this);
  }

  public void setName(String value) {
    alrirexJNI.Geofence_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return alrirexJNI.Geofence_name_get(swigCPtr, this);
  }

  public void setCoordinate(Wgs84 value) {
    // A null coordinate reaches native code as address 0.
    alrirexJNI.Geofence_coordinate_set(swigCPtr, this, Wgs84.getCPtr(value), value);
  }

  public Wgs84 getCoordinate() {
    long cPtr = alrirexJNI.Geofence_coordinate_get(swigCPtr, this);
    // Non-owning view; deleting it leaves the native coordinate in place.
    return (cPtr == 0) ? null : new Wgs84(cPtr, false);
  }

  /**
   * Edges are passed as a CoordinateList native address; a null list becomes address 0.
   */
  public void setEdges(CoordinateList value) {
    alrirexJNI.Geofence_edges_set(swigCPtr, this, CoordinateList.getCPtr(value), value);
  }

  public CoordinateList getEdges() {
    long cPtr = alrirexJNI.Geofence_edges_get(swigCPtr, this);
    // Non-owning CoordinateList view; deleting it never frees the native list.
    return (cPtr == 0) ? null : new CoordinateList(cPtr, false);
  }

  public void setFloorNumber(OptionalInt value) {
    alrirexJNI.Geofence_floorNumber_set(swigCPtr, this, OptionalInt.getCPtr(value), value);
  }

  public OptionalInt getFloorNumber() {
    long cPtr = alrirexJNI.Geofence_floorNumber_get(swigCPtr, this);
    // Non-owning view; null only when native code returns address 0.
    return (cPtr == 0) ? null : new OptionalInt(cPtr, false);
  }

  public void setVenueId(String value) {
    alrirexJNI.Geofence_venueId_set(swigCPtr, this, value);
  }

  public String getVenueId() {
    return alrirexJNI.Geofence_venueId_get(swigCPtr, this);
  }

  public void setPayload(String value) {
    alrirexJNI.Geofence_payload_set(swigCPtr, this, value);
  }

  public String getPayload() {
    return alrirexJNI.Geofence_payload_get(swigCPtr, this);
  }

  public void setIsDynamic(boolean value) {
    alrirexJNI.Geofence_isDynamic_set(swigCPtr, this, value);
  }

  public boolean getIsDynamic() {
    return alrirexJNI.Geofence_isDynamic_get(swigCPtr, this);
  }

  public void setPoi(boolean value) {
    alrirexJNI.Geofence_poi_set(swigCPtr, this, value);
  }

  public boolean getPoi() {
    return alrirexJNI.Geofence_poi_get(swigCPtr, this);
  }

  /**
   * Allocates a new native geofence owned by this wrapper and freed on delete.
   */
  public Geofence() {
    this(alrirexJNI.new_Geofence(), true);
  }

}
