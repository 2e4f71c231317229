/*
 * Exposes two native boolean flags, enabled and light-mode enabled, as getter and setter pairs
 * that read and write the native struct through a long handle. The no-argument constructor makes
 * an owned native object, while EventUnion.getDozeMode builds a non-owning wrapper that delete
 * will not free.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class DozeMode {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DozeMode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DozeMode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the handle after giving up ownership, so delete drops the reference without freeing
   * the memory. It throws when this wrapper was not the owner.
   */
  public static long swigRelease(DozeMode obj) {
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
        alrirexJNI.delete_DozeMode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEnabled(boolean value) {
    alrirexJNI.DozeMode_enabled_set(swigCPtr, this, value);
  }

  public boolean getEnabled() {
    return alrirexJNI.DozeMode_enabled_get(swigCPtr, this);
  }

  public void setLightModeEnabled(boolean value) {
    alrirexJNI.DozeMode_lightModeEnabled_set(swigCPtr, this, value);
  }

  public boolean getLightModeEnabled() {
    return alrirexJNI.DozeMode_lightModeEnabled_get(swigCPtr, this);
  }

  public DozeMode() {
    this(alrirexJNI.new_DozeMode(), true);
  }

}
