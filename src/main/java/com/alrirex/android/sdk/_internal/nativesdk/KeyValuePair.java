/*
 * Holds a pair of strings, first and second, behind a long handle, and reads or writes each
 * through alrirexJNI. Instances can be created empty, from two strings, or as a copy of another
 * pair; swigCMemOwn controls whether delete() frees the pair.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class KeyValuePair {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KeyValuePair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public KeyValuePair() {
    this(alrirexJNI.new_KeyValuePair__SWIG_0(), true);
  }

  public KeyValuePair(String first, String second) {
    // Both strings are handed to alrirexJNI, and the new pair is owned by this wrapper.
    this(alrirexJNI.new_KeyValuePair__SWIG_1(first, second), true);
  }

  public KeyValuePair(KeyValuePair other) {
    // Copies from the other pair's handle; a null other is passed as 0.
    this(alrirexJNI.new_KeyValuePair__SWIG_2(getCPtr(other), other), true);
  }

  public static long getCPtr(KeyValuePair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(KeyValuePair obj) {
    if (obj != null) {
      // Throws if the pair is not owned, so a non-owning view such as one from KeyValueList.get
      // cannot be released.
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

  /**
   * Synchronized so finalize and an explicit call cannot free the pair twice; the handle ends at 0
   * in every path.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_KeyValuePair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getFirst() {
    return alrirexJNI.KeyValuePair_first_get(swigCPtr, this);
  }

  public String getSecond() {
    return alrirexJNI.KeyValuePair_second_get(swigCPtr, this);
  }

  public void setFirst(String value) {
    alrirexJNI.KeyValuePair_first_set(swigCPtr, this, value);
  }

  public void setSecond(String value) {
    alrirexJNI.KeyValuePair_second_set(swigCPtr, this, value);
  }

}
