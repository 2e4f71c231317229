/*
 * Wraps a native optional float. Construction, set and reset act on the native object, and every
 * read returns a plain float. Address handling and ownership follow the same rules as
 * LocationInput, so delete frees an owned object at most once.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class OptionalFloat {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing address; when owned, delete or finalize frees it.
   */
  public OptionalFloat(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OptionalFloat obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the address and the duty to free it to the caller; a non-owning wrapper throws, and null
   * returns 0.
   */
  public static long swigRelease(OptionalFloat obj) {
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
   * Zeroes the address after freeing, so later calls and finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_OptionalFloat(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both as and other go straight to native code.
   */
  public void set(float as, boolean other) {
    alrirexJNI.OptionalFloat_set__SWIG_0(swigCPtr, this, as, other);
  }

  public void set(float as) {
    alrirexJNI.OptionalFloat_set__SWIG_1(swigCPtr, this, as);
  }

  /**
   * Every constructor except the address-taking one allocates a native optional that this wrapper
   * owns.
   */
  public OptionalFloat(float as, boolean other) {
    this(alrirexJNI.new_OptionalFloat__SWIG_0(as, other), true);
  }

  public OptionalFloat(float as) {
    this(alrirexJNI.new_OptionalFloat__SWIG_1(as), true);
  }

  public OptionalFloat() {
    this(alrirexJNI.new_OptionalFloat__SWIG_2(), true);
  }

  public float unchecked() {
    return alrirexJNI.OptionalFloat_unchecked(swigCPtr, this);
  }

  public float checked() {
    return alrirexJNI.OptionalFloat_checked(swigCPtr, this);
  }

  public boolean exists() {
    return alrirexJNI.OptionalFloat_exists(swigCPtr, this);
  }

  public void reset() {
    alrirexJNI.OptionalFloat_reset(swigCPtr, this);
  }

  /**
   * The result is a plain float, so no native memory comes back to manage.
   */
  public float maybe(float alt) {
    return alrirexJNI.OptionalFloat_maybe(swigCPtr, this, alt);
  }

}
