// Stand-in for the indoor-positioning vendor's generated (SWIG) wrapper ARConfig, which its SDK ships
// and this project lacks: a handle to a struct kept by alrirexJNI, with the members the code calls.
package com.alrirex.android.sdk._internal.nativesdk;

public class ARConfig {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ARConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ARConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
