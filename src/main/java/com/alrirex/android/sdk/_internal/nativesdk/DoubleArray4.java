/*
 * Wraps a native array of doubles behind a long handle, and every read and write passes that
 * handle and this object to alrirexJNI. The native memory is freed only by delete, whether it is
 * called directly or from finalize, and only while this wrapper owns it.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class DoubleArray4 {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DoubleArray4(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DoubleArray4 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Transfers ownership to the caller. It throws if this wrapper does not own the memory;
   * otherwise it clears the flag before delete, so only the Java side lets go, and returns the
   * handle. A null argument yields 0.
   */
  public static long swigRelease(DoubleArray4 obj) {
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
    // Zeroing the handle makes any later call do nothing, such as finalize after an explicit
    // delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_DoubleArray4(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DoubleArray4() {
    this(alrirexJNI.new_DoubleArray4__SWIG_0(), true);
  }

  public DoubleArray4(DoubleArray4 rhs) {
    this(alrirexJNI.new_DoubleArray4__SWIG_1(DoubleArray4.getCPtr(rhs), rhs), true);
  }

  public void fill(double ElementValue) {
    alrirexJNI.DoubleArray4_fill(swigCPtr, this, ElementValue);
  }

  public boolean isEmpty() {
    return alrirexJNI.DoubleArray4_isEmpty(swigCPtr, this);
  }

  public long size() {
    return alrirexJNI.DoubleArray4_size(swigCPtr, this);
  }

  public double get(int index) {
    return alrirexJNI.DoubleArray4_get(swigCPtr, this, index);
  }

  public void set(int index, double value) {
    alrirexJNI.DoubleArray4_set(swigCPtr, this, index, value);
  }

}
