/*
 * Proxy for a native optional Vector3f: it holds a raw pointer plus an ownership flag, and every
 * call forwards that pointer to alrirexJNI. Values are passed in by pointer, with a null Vector3f
 * sent as 0 through getCPtr. They come back as Vector3f proxies that either borrow or own the
 * native result.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class OptionalVector3f {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Wraps a pointer made elsewhere; with cMemoryOwn false, delete will leave the native object
   * alive.
   */
  public OptionalVector3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public void set(Vector3f argValue, boolean argExists) {
    alrirexJNI.OptionalVector3f_set__SWIG_0(swigCPtr, this, Vector3f.getCPtr(argValue), argValue, argExists);
  }

  public void set(Vector3f argValue) {
    alrirexJNI.OptionalVector3f_set__SWIG_1(swigCPtr, this, Vector3f.getCPtr(argValue), argValue);
  }

  public OptionalVector3f(Vector3f value, boolean exists) {
    this(alrirexJNI.new_OptionalVector3f__SWIG_0(Vector3f.getCPtr(value), value, exists), true);
  }

  public OptionalVector3f(Vector3f val) {
    this(alrirexJNI.new_OptionalVector3f__SWIG_1(Vector3f.getCPtr(val), val), true);
  }

  public OptionalVector3f() {
    this(alrirexJNI.new_OptionalVector3f__SWIG_2(), true);
  }

  public static long getCPtr(OptionalVector3f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(OptionalVector3f obj) {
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

  public Vector3f checked() {
    return new Vector3f(alrirexJNI.OptionalVector3f_checked(swigCPtr, this), false);
  }

  /**
   * Synchronized, and it zeroes swigCPtr on the first call, so a repeat call or the later finalize
   * does nothing. The native free happens only while the proxy owns the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_OptionalVector3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean exists() {
    return alrirexJNI.OptionalVector3f_exists(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }

  public Vector3f maybe(Vector3f argDefault) {
    return new Vector3f(alrirexJNI.OptionalVector3f_maybe(swigCPtr, this, Vector3f.getCPtr(argDefault), argDefault), true);
  }

  public void reset() {
    alrirexJNI.OptionalVector3f_reset(swigCPtr, this);
  }

  /**
   * Like checked, it returns a non-owning view, so deleting that Vector3f does not free the native
   * value.
   */
  public Vector3f unchecked() {
    return new Vector3f(alrirexJNI.OptionalVector3f_unchecked(swigCPtr, this), false);
  }

}
