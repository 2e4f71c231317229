// Stand-in for the indoor-positioning vendor's generated (SWIG) wrapper StringList, which its SDK ships
// and this project lacks: a handle to a struct kept by alrirexJNI, with the members the code calls.
package com.alrirex.android.sdk._internal.nativesdk;

public class StringList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StringList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
