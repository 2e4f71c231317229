// Stand-in for the indoor-positioning vendor's generated (SWIG) wrapper UploadList, which its SDK ships
// and this project lacks: a handle to a struct kept by alrirexJNI, with the members the code calls.
package com.alrirex.android.sdk._internal.nativesdk;

public class UploadList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public UploadList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UploadList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
