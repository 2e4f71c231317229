// Stand-in for the indoor-positioning vendor's generated (SWIG) wrapper ArObject, which its SDK ships
// and this project lacks: a handle to a struct kept by alrirexJNI, with the members the code calls.
package com.alrirex.android.sdk._internal.nativesdk;

public class ArObject {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ArObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ArObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
