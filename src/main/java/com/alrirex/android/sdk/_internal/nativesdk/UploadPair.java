/*
 * Holds a native pair of a Request and a string through a long handle. Owned instances are freed
 * once, by delete or finalize, and swigRelease hands the pointer out instead of freeing it. The
 * Request getter returns a non-owning wrapper, and the string is read and written as a Java String
 * on each call.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class UploadPair {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public UploadPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UploadPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws if this wrapper does not own the pointer. Otherwise it clears ownership so delete only
   * drops the handle, and returns the pointer to its new owner. Null gives 0.
   */
  public static long swigRelease(UploadPair obj) {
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
  @SuppressWarnings({"deprecation", "removal"})
  public void finalize() {
    delete();
  }

  /**
   * A zero handle means the pair was already deleted, so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_UploadPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFirst(Request value) {
    alrirexJNI.UploadPair_first_set(swigCPtr, this, Request.getCPtr(value), value);
  }

  public Request getFirst() {
    long cPtr = alrirexJNI.UploadPair_first_get(swigCPtr, this);
    // The wrapper is non-owning, so it never frees the Request held by the pair. A zero pointer
    // gives null.
    return (cPtr == 0) ? null : new Request(cPtr, false);
  }

  public void setSecond(String value) {
    alrirexJNI.UploadPair_second_set(swigCPtr, this, value);
  }

  public String getSecond() {
    return alrirexJNI.UploadPair_second_get(swigCPtr, this);
  }

  public UploadPair() {
    this(alrirexJNI.new_UploadPair__SWIG_0(), true);
  }

  public UploadPair(Request first, String second) {
    // A null first is passed as pointer 0. The new native pair is owned by this wrapper.
    this(alrirexJNI.new_UploadPair__SWIG_1(Request.getCPtr(first), first, second), true);
  }

  public UploadPair(UploadPair other) {
    // Builds a new owned native pair from other's pointer. A null other is passed as 0.
    this(alrirexJNI.new_UploadPair__SWIG_2(UploadPair.getCPtr(other), other), true);
  }

}
