/*
 * Wraps a native three-component float vector through a long handle. Each getter and setter reads
 * or writes one component in native memory, with nothing cached in Java. Vectors made by the
 * public constructors own their record and free it once. A vector built from a raw pointer with
 * ownership false only drops its handle.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Vector3f {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public Vector3f(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Vector3f obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws when ownership is not held. Otherwise it gives up ownership and returns the pointer;
   * null gives 0.
   */
  public static long swigRelease(Vector3f obj) {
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
   * The handle is zeroed whether or not the record was owned, so any later setter or getter passes
   * 0 to the native side.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Vector3f(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setX(float value) {
    alrirexJNI.Vector3f_x_set(swigCPtr, this, value);
  }

  public float getX() {
    return alrirexJNI.Vector3f_x_get(swigCPtr, this);
  }

  public void setY(float value) {
    alrirexJNI.Vector3f_y_set(swigCPtr, this, value);
  }

  public float getY() {
    return alrirexJNI.Vector3f_y_get(swigCPtr, this);
  }

  public void setZ(float value) {
    alrirexJNI.Vector3f_z_set(swigCPtr, this, value);
  }

  public float getZ() {
    return alrirexJNI.Vector3f_z_get(swigCPtr, this);
  }

  public Vector3f() {
    this(alrirexJNI.new_Vector3f__SWIG_0(), true);
  }

  public Vector3f(float x, float y, float z) {
    // Java picks this overload for float arguments such as 1f, and the double overload below for
    // literals such as 1.0. The two overloads go to different native constructors.
    this(alrirexJNI.new_Vector3f__SWIG_1(x, y, z), true);
  }

  public Vector3f(double x, double y, double z) {
    this(alrirexJNI.new_Vector3f__SWIG_2(x, y, z), true);
  }

}
