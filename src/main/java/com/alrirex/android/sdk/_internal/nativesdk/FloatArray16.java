/*
 * Wraps a native float array by long handle, and every element access and query is forwarded to
 * alrirexJNI along with this object. The wrapper frees the native array on delete or finalize only
 * if it owns it.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class FloatArray16 {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public FloatArray16(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FloatArray16 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(FloatArray16 obj) {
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
        alrirexJNI.delete_FloatArray16(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FloatArray16() {
    this(alrirexJNI.new_FloatArray16__SWIG_0(), true);
  }

  /**
   * Allocates a fresh owned native array from rhs's handle, passing rhs too so that it stays
   * reachable during the native call.
   */
  public FloatArray16(FloatArray16 rhs) {
    this(alrirexJNI.new_FloatArray16__SWIG_1(FloatArray16.getCPtr(rhs), rhs), true);
  }

  public void fill(float ElementValue) {
    alrirexJNI.FloatArray16_fill(swigCPtr, this, ElementValue);
  }

  public boolean isEmpty() {
    return alrirexJNI.FloatArray16_isEmpty(swigCPtr, this);
  }

  public long size() {
    return alrirexJNI.FloatArray16_size(swigCPtr, this);
  }

  /**
   * The index goes to native code without a check on the Java side; size reports the length as a
   * long, while indices are int.
   */
  public float get(int index) {
    return alrirexJNI.FloatArray16_get(swigCPtr, this, index);
  }

  public void set(int index, float value) {
    alrirexJNI.FloatArray16_set(swigCPtr, this, index, value);
  }

}
