/*
 * Wraps a request record held outside the Java heap that holds method and url strings and a
 * KeyValueList of headers, all read and written through alrirexJNI with the swigCPtr handle.
 * Ownership runs through swigCMemOwn, delete, finalize and swigRelease.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Request {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Request(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Request() {
    this(alrirexJNI.new_Request(), true);
  }

  public static long getCPtr(Request obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears ownership before delete, so delete only zeroes the handle and the caller receives a
   * pointer that was not freed; it throws when this wrapper does not own the request.
   */
  public static long swigRelease(Request obj) {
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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Request(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Returns null for a zero handle; otherwise a non-owning KeyValueList view, so deleting that
   * view does not free the request's headers.
   */
  public KeyValueList getHeaders() {
    long cPtr = alrirexJNI.Request_headers_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KeyValueList(cPtr, false);
  }

  public String getMethod() {
    return alrirexJNI.Request_method_get(swigCPtr, this);
  }

  public String getUrl() {
    return alrirexJNI.Request_url_get(swigCPtr, this);
  }

  public void setHeaders(KeyValueList value) {
    alrirexJNI.Request_headers_set(swigCPtr, this, KeyValueList.getCPtr(value), value);
  }

  public void setMethod(String value) {
    alrirexJNI.Request_method_set(swigCPtr, this, value);
  }

  public void setUrl(String value) {
    alrirexJNI.Request_url_set(swigCPtr, this, value);
  }

}
