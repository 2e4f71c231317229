/*
 * Wraps a native optional int in the same way OptionalFloat wraps a float. Construction, set and
 * reset act on the native object, and every read returns a plain int. Ownership decides whether
 * delete or finalize frees the native object, and it does so at most once.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class OptionalInt {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing address; when owned, delete or finalize frees it.
   */
  public OptionalInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OptionalInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the address and the duty to free it to the caller; a non-owning wrapper throws, and null
   * returns 0.
   */
  public static long swigRelease(OptionalInt obj) {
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
        alrirexJNI.delete_OptionalInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both as and other go straight to native code.
   */
  public void set(int as, boolean other) {
    alrirexJNI.OptionalInt_set__SWIG_0(swigCPtr, this, as, other);
  }

  public void set(int as) {
    alrirexJNI.OptionalInt_set__SWIG_1(swigCPtr, this, as);
  }

  /**
   * Every constructor except the address-taking one allocates a native optional that this wrapper
   * owns.
   */
  public OptionalInt(int as, boolean other) {
    this(alrirexJNI.new_OptionalInt__SWIG_0(as, other), true);
  }

  public OptionalInt(int as) {
    this(alrirexJNI.new_OptionalInt__SWIG_1(as), true);
  }

  public OptionalInt() {
    this(alrirexJNI.new_OptionalInt__SWIG_2(), true);
  }

  public int unchecked() {
    return alrirexJNI.OptionalInt_unchecked(swigCPtr, this);
  }

  public int checked() {
    return alrirexJNI.OptionalInt_checked(swigCPtr, this);
  }

  public boolean exists() {
    return alrirexJNI.OptionalInt_exists(swigCPtr, this);
  }

  public void reset() {
    alrirexJNI.OptionalInt_reset(swigCPtr, this);
  }

  /**
   * The result is a plain int, so no native memory comes back to manage.
   */
  public int maybe(int alt) {
    return alrirexJNI.OptionalInt_maybe(swigCPtr, this, alt);
  }

}
