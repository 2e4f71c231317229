/*
 * Wraps a native optional that may hold a FentelinTags value, reaching it through alrirexJNI calls
 * keyed by the pointer in swigCPtr. The swigCMemOwn flag decides whether delete frees that native
 * object, and delete can be reached directly, from finalize or from swigRelease. Each constructor
 * that builds a new native object marks it as owned.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class OptionalFentelinTags {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public OptionalFentelinTags(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public void set(FentelinTags argValue, boolean argExists) {
    alrirexJNI.OptionalFentelinTags_set__SWIG_0(swigCPtr, this, FentelinTags.getCPtr(argValue), argValue, argExists);
  }

  public void set(FentelinTags argValue) {
    alrirexJNI.OptionalFentelinTags_set__SWIG_1(swigCPtr, this, FentelinTags.getCPtr(argValue), argValue);
  }

  public OptionalFentelinTags(FentelinTags value, boolean exists) {
    this(alrirexJNI.new_OptionalFentelinTags__SWIG_0(FentelinTags.getCPtr(value), value, exists), true);
  }

  public OptionalFentelinTags(FentelinTags val) {
    this(alrirexJNI.new_OptionalFentelinTags__SWIG_1(FentelinTags.getCPtr(val), val), true);
  }

  public OptionalFentelinTags() {
    this(alrirexJNI.new_OptionalFentelinTags__SWIG_2(), true);
  }

  public static long getCPtr(OptionalFentelinTags obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Passes native ownership to the caller. A proxy that does not own its object throws, and a null
   * obj returns 0. The flag is cleared before delete runs, so delete only zeroes swigCPtr and
   * frees nothing, and the returned raw pointer becomes the caller's to free.
   */
  public static long swigRelease(OptionalFentelinTags obj) {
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

  /**
   * The result is built with ownership false, so it is a view that never frees the native value.
   */
  public FentelinTags checked() {
    return new FentelinTags(alrirexJNI.OptionalFentelinTags_checked(swigCPtr, this), false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_OptionalFentelinTags(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean exists() {
    return alrirexJNI.OptionalFentelinTags_exists(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }

  /**
   * Unlike checked and unchecked, the returned proxy owns its native object and frees it on
   * delete.
   */
  public FentelinTags maybe(FentelinTags argDefault) {
    return new FentelinTags(alrirexJNI.OptionalFentelinTags_maybe(swigCPtr, this, FentelinTags.getCPtr(argDefault), argDefault), true);
  }

  public void reset() {
    alrirexJNI.OptionalFentelinTags_reset(swigCPtr, this);
  }

  public FentelinTags unchecked() {
    return new FentelinTags(alrirexJNI.OptionalFentelinTags_unchecked(swigCPtr, this), false);
  }

}
