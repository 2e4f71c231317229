/*
 * Proxy for a native record with string fields name, type and value; each getter and setter reads
 * or writes one field through alrirexJNI using swigCPtr. The no-argument constructor creates and
 * owns a fresh native record. The pointer constructor may borrow a record instead.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class OverrideParameter {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public OverrideParameter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public OverrideParameter() {
    this(alrirexJNI.new_OverrideParameter(), true);
  }

  public static long getCPtr(OverrideParameter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns 0 for null, throws when this proxy does not own the record, and otherwise gives up
   * ownership and returns the raw pointer.
   */
  public static long swigRelease(OverrideParameter obj) {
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
   * Frees only an owned record, then zeroes swigCPtr so that later calls and finalize are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_OverrideParameter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getName() {
    return alrirexJNI.OverrideParameter_name_get(swigCPtr, this);
  }

  public String getType() {
    return alrirexJNI.OverrideParameter_type_get(swigCPtr, this);
  }

  public String getValue() {
    return alrirexJNI.OverrideParameter_value_get(swigCPtr, this);
  }

  public void setName(String value) {
    alrirexJNI.OverrideParameter_name_set(swigCPtr, this, value);
  }

  public void setType(String value) {
    alrirexJNI.OverrideParameter_type_set(swigCPtr, this, value);
  }

  public void setValue(String value) {
    alrirexJNI.OverrideParameter_value_set(swigCPtr, this, value);
  }

}
