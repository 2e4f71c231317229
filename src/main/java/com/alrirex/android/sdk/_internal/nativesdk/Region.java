/*
 * Wraps a region record held outside the Java heap that carries a Type tag plus FloorPlan, Venue
 * and Geofence fields, each read and written through alrirexJNI with the swigCPtr handle. Getters
 * return non-owning wrappers or null, and setters pass the argument's handle together with the
 * wrapper. The nested Type class maps between the tag's int value and its Java constants.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import com.alrirex.android.sdk._internal.MessageJoiner;

public class Region {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Region(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Region() {
    this(alrirexJNI.new_Region(), true);
  }

  public static long getCPtr(Region obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(Region obj) {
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
        alrirexJNI.delete_Region(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A zero handle becomes null; otherwise the FloorPlan wrapper is non-owning, so deleting it does
   * not free the region's field.
   */
  public FloorPlan getFloorPlan() {
    long cPtr = alrirexJNI.Region_floorPlan_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FloorPlan(cPtr, false);
  }

  public Geofence getGeofence() {
    long cPtr = alrirexJNI.Region_geofence_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Geofence(cPtr, false);
  }

  public Type getType() {
    return Type.swigToEnum(alrirexJNI.Region_type_get(swigCPtr, this));
  }

  public Venue getVenue() {
    long cPtr = alrirexJNI.Region_venue_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Venue(cPtr, false);
  }

  /**
   * Both the handle and the wrapper are passed, and getCPtr turns a null value into 0.
   */
  public void setFloorPlan(FloorPlan value) {
    alrirexJNI.Region_floorPlan_set(swigCPtr, this, FloorPlan.getCPtr(value), value);
  }

  public void setGeofence(Geofence value) {
    alrirexJNI.Region_geofence_set(swigCPtr, this, Geofence.getCPtr(value), value);
  }

  /**
   * A null value throws NullPointerException here, before alrirexJNI is called.
   */
  public void setType(Type value) {
    alrirexJNI.Region_type_set(swigCPtr, this, value.swigValue());
  }

  public void setVenue(Venue value) {
    alrirexJNI.Region_venue_set(swigCPtr, this, Venue.getCPtr(value), value);
  }

  public final static class Type {
    private final String swigName;
    private final int swigValue;
    /**
     * Shared counter for implicitly numbered constants; each one-argument constructor takes its
     * current value and then increments it.
     */
    private static int swigNext = 0;

    private Type(String name) {
      swigName = name;
      swigValue = swigNext++;
    }

    /**
     * Sets an explicit value and makes later implicit constants continue from value + 1.
     */
    private Type(String name, int value) {
      swigName = name;
      swigValue = value;
      swigNext = value + 1;
    }

    private Type(String name, Type other) {
      swigName = name;
      swigValue = other.swigValue;
      swigNext = swigValue + 1;
    }

    public final int swigValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    /**
     * The fast path indexes by value when a constant's position equals its value, e.g. v = 1 gives
     * swigValues[1], VENUE; otherwise a linear scan runs, and a value such as 5 that no constant
     * holds throws IllegalArgumentException.
     */
    public static Type swigToEnum(int v) {
      if (v < swigValues.length && v >= 0)
        if (swigValues[v].swigValue == v)
          return swigValues[v];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == v)
          return swigValues[i];
      throw new IllegalArgumentException(MessageJoiner.join("No enum ", Type.class, " with value ", v));
    }

    /**
     * Declared in this order, these constants take 0, 1 and 2 from swigNext.
     */
    public static final Type FLOOR_PLAN = new Type("FLOOR_PLAN");
    public static final Type VENUE = new Type("VENUE");
    public static final Type GEOFENCE = new Type("GEOFENCE");

    /**
     * Must follow the constants: static fields initialize in text order, so an earlier declaration
     * would fill the array with nulls.
     */
    private static Type[] swigValues = { FLOOR_PLAN, VENUE, GEOFENCE };

  }

}
