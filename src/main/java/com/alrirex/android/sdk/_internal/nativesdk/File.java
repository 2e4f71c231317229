/*
 * Wraps a native file record with full path, name, mtime and size fields, each read and written
 * through alrirexJNI by handle. The two text fields cross as Java String values, and mtime and
 * size cross as long.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class File {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public File(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(File obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws for an unowned wrapper; otherwise it returns the handle after turning off ownership, so
   * delete leaves the record alive.
   */
  public static long swigRelease(File obj) {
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

  /**
   * Frees the native record only when owned; a wrapper built with ownership false just forgets its
   * handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_File(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFullPath(String value) {
    alrirexJNI.File_fullPath_set(swigCPtr, this, value);
  }

  public String getFullPath() {
    return alrirexJNI.File_fullPath_get(swigCPtr, this);
  }

  public void setName(String value) {
    alrirexJNI.File_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return alrirexJNI.File_name_get(swigCPtr, this);
  }

  public void setMtime(long value) {
    alrirexJNI.File_mtime_set(swigCPtr, this, value);
  }

  public long getMtime() {
    return alrirexJNI.File_mtime_get(swigCPtr, this);
  }

  public void setSize(long value) {
    alrirexJNI.File_size_set(swigCPtr, this, value);
  }

  public long getSize() {
    return alrirexJNI.File_size_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record owned by this wrapper.
   */
  public File() {
    this(alrirexJNI.new_File(), true);
  }

}
