/*
 * Holds a native array of doubles through a long handle, and each accessor forwards the handle and
 * this object to alrirexJNI. Memory is released by delete, directly or through finalize, and is
 * freed natively only while this wrapper owns it.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class DoubleArray6 {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DoubleArray6(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DoubleArray6 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Gives the handle to a new owner. An unowned wrapper throws; otherwise ownership is dropped
   * first, so delete clears the handle without freeing, and the old handle is returned. A null
   * argument returns 0.
   */
  public static long swigRelease(DoubleArray6 obj) {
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
    // Once the handle is 0, later calls return at once, so a finalize that follows an explicit
    // delete does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_DoubleArray6(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DoubleArray6() {
    this(alrirexJNI.new_DoubleArray6__SWIG_0(), true);
  }

  public DoubleArray6(DoubleArray6 rhs) {
    this(alrirexJNI.new_DoubleArray6__SWIG_1(DoubleArray6.getCPtr(rhs), rhs), true);
  }

  public void fill(double ElementValue) {
    alrirexJNI.DoubleArray6_fill(swigCPtr, this, ElementValue);
  }

  public boolean isEmpty() {
    return alrirexJNI.DoubleArray6_isEmpty(swigCPtr, this);
  }

  public long size() {
    return alrirexJNI.DoubleArray6_size(swigCPtr, this);
  }

  public double get(int index) {
    return alrirexJNI.DoubleArray6_get(swigCPtr, this, index);
  }

  public void set(int index, double value) {
    alrirexJNI.DoubleArray6_set(swigCPtr, this, index, value);
  }

}
