/*
 * Wraps a native optional that holds a PowerSaveMode.AndroidPowerSave, with the same address and
 * ownership handling as LocationInput. Construction, set, reset and exists act directly on the
 * native object. Reads return AndroidPowerSave wrappers, and which wrapper owns its native memory
 * depends on the method.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class OptionalAndroidPowerSaveMode {
  /**
   * Native address; 0 after delete or swigRelease.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public OptionalAndroidPowerSaveMode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OptionalAndroidPowerSaveMode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Gives the caller the address and the duty to free it; a non-owning wrapper throws, and null
   * returns 0.
   */
  public static long swigRelease(OptionalAndroidPowerSaveMode obj) {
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
  public void finalize() {
    delete();
  }

  /**
   * Frees only when owned, and zeroes the address so that repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_OptionalAndroidPowerSaveMode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The value crosses as its address plus its wrapper; a null value is sent as address 0, and as
   * is passed on unchanged.
   */
  public void set(PowerSaveMode.AndroidPowerSave android, boolean as) {
    alrirexJNI.OptionalAndroidPowerSaveMode_set__SWIG_0(swigCPtr, this, PowerSaveMode.AndroidPowerSave.getCPtr(android), android, as);
  }

  public void set(PowerSaveMode.AndroidPowerSave android) {
    alrirexJNI.OptionalAndroidPowerSaveMode_set__SWIG_1(swigCPtr, this, PowerSaveMode.AndroidPowerSave.getCPtr(android), android);
  }

  /**
   * Every constructor except the address-taking one allocates a native optional that this wrapper
   * owns.
   */
  public OptionalAndroidPowerSaveMode(PowerSaveMode.AndroidPowerSave android, boolean as) {
    this(alrirexJNI.new_OptionalAndroidPowerSaveMode__SWIG_0(PowerSaveMode.AndroidPowerSave.getCPtr(android), android, as), true);
  }

  public OptionalAndroidPowerSaveMode(PowerSaveMode.AndroidPowerSave android) {
    this(alrirexJNI.new_OptionalAndroidPowerSaveMode__SWIG_1(PowerSaveMode.AndroidPowerSave.getCPtr(android), android), true);
  }

  public OptionalAndroidPowerSaveMode() {
    this(alrirexJNI.new_OptionalAndroidPowerSaveMode__SWIG_2(), true);
  }

  /**
   * Wraps the returned address with ownership false, so deleting the result frees nothing.
   */
  public PowerSaveMode.AndroidPowerSave unchecked() {
    return new PowerSaveMode.AndroidPowerSave(alrirexJNI.OptionalAndroidPowerSaveMode_unchecked(swigCPtr, this), false);
  }

  public PowerSaveMode.AndroidPowerSave checked() {
    return new PowerSaveMode.AndroidPowerSave(alrirexJNI.OptionalAndroidPowerSaveMode_checked(swigCPtr, this), false);
  }

  public boolean exists() {
    return alrirexJNI.OptionalAndroidPowerSaveMode_exists(swigCPtr, this);
  }

  public void reset() {
    alrirexJNI.OptionalAndroidPowerSaveMode_reset(swigCPtr, this);
  }

  /**
   * Unlike unchecked and checked, the result is owned, so its delete or finalize frees that native
   * object.
   */
  public PowerSaveMode.AndroidPowerSave maybe(PowerSaveMode.AndroidPowerSave alt) {
    return new PowerSaveMode.AndroidPowerSave(alrirexJNI.OptionalAndroidPowerSaveMode_maybe(swigCPtr, this, PowerSaveMode.AndroidPowerSave.getCPtr(alt), alt), true);
  }

}
