/*
 * Forwards events such as location, route, region, AR transforms and heading to a native object
 * through alrirexJNI. Each proxy argument is passed by its pointer from getCPtr, so a null
 * argument becomes 0. Enum arguments are passed as their swigValue integers. No constructor here
 * creates a native object, so an instance only wraps a pointer handed in along with its ownership
 * flag.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Outputs {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * With cMemoryOwn true, delete or finalize will free the native object; otherwise this proxy
   * only borrows it.
   */
  public Outputs(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Outputs obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws for a non-owning proxy. It clears ownership before calling delete so that delete zeroes
   * the pointer without freeing it, and returns the pointer for the caller to manage.
   */
  public static long swigRelease(Outputs obj) {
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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Outputs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public void onArCameraToWorldMatrix(FloatArray16 matrix) {
    alrirexJNI.Outputs_onArCameraToWorldMatrix(swigCPtr, this, FloatArray16.getCPtr(matrix), matrix);
  }

  public void onArSessionCreate(String arSessionID) {
    alrirexJNI.Outputs_onArSessionCreate(swigCPtr, this, arSessionID);
  }

  public void onArUpdate(ArTransforms transforms) {
    alrirexJNI.Outputs_onArUpdate(swigCPtr, this, ArTransforms.getCPtr(transforms), transforms);
  }

  /**
   * value must be non-null, because swigValue() is called on it before the native call.
   */
  public void onAvailability(Sdk.Availability value) {
    alrirexJNI.Outputs_onAvailability(swigCPtr, this, value.swigValue());
  }

  public void onHeadingChange(double value) {
    alrirexJNI.Outputs_onHeadingChange(swigCPtr, this, value);
  }

  public void onLocation(Location location) {
    alrirexJNI.Outputs_onLocation(swigCPtr, this, Location.getCPtr(location), location);
  }

  public void onOrientationChange(DoubleArray4 orientation) {
    alrirexJNI.Outputs_onOrientationChange(swigCPtr, this, DoubleArray4.getCPtr(orientation), orientation);
  }

  public void onRegionChange(Region region, boolean entered) {
    alrirexJNI.Outputs_onRegionChange(swigCPtr, this, Region.getCPtr(region), region, entered);
  }

  public void onRequestFentelin(LatLngFloor location, OptionalFentelinTags tags) {
    // Both arguments go as pointers, so a null tags or location reaches native code as 0.
    alrirexJNI.Outputs_onRequestFentelin(swigCPtr, this, LatLngFloor.getCPtr(location), location, OptionalFentelinTags.getCPtr(tags), tags);
  }

  public void onRoute(Route route) {
    alrirexJNI.Outputs_onRoute(swigCPtr, this, Route.getCPtr(route), route);
  }

  public void onStopFentelin() {
    alrirexJNI.Outputs_onStopFentelin(swigCPtr, this);
  }

  public void setSource(Sdk source) {
    alrirexJNI.Outputs_setSource(swigCPtr, this, Sdk.getCPtr(source), source);
  }

}
