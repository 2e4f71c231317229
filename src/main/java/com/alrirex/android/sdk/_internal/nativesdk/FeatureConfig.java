/*
 * Holds four native boolean switches: AR, AR logging, radio scan callback and external storage.
 * Each is exposed as a getter and setter that forward the handle and this object to alrirexJNI.
 * The values live only in native memory, so a getter always reads the current native field and
 * nothing is cached in Java. An owned instance comes from the no-argument constructor and is freed
 * by delete or finalize.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class FeatureConfig {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public FeatureConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FeatureConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Passes ownership elsewhere. The flag is cleared before delete, so only the Java handle is
   * dropped and the native object is not freed for the new owner.
   */
  public static long swigRelease(FeatureConfig obj) {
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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_FeatureConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setArEnabled(boolean value) {
    alrirexJNI.FeatureConfig_arEnabled_set(swigCPtr, this, value);
  }

  public boolean getArEnabled() {
    return alrirexJNI.FeatureConfig_arEnabled_get(swigCPtr, this);
  }

  public void setArLoggingEnabled(boolean value) {
    alrirexJNI.FeatureConfig_arLoggingEnabled_set(swigCPtr, this, value);
  }

  public boolean getArLoggingEnabled() {
    return alrirexJNI.FeatureConfig_arLoggingEnabled_get(swigCPtr, this);
  }

  public void setRadioScanCallbackEnabled(boolean value) {
    alrirexJNI.FeatureConfig_radioScanCallbackEnabled_set(swigCPtr, this, value);
  }

  public boolean getRadioScanCallbackEnabled() {
    return alrirexJNI.FeatureConfig_radioScanCallbackEnabled_get(swigCPtr, this);
  }

  public void setExternalStorageEnabled(boolean value) {
    alrirexJNI.FeatureConfig_externalStorageEnabled_set(swigCPtr, this, value);
  }

  public boolean getExternalStorageEnabled() {
    return alrirexJNI.FeatureConfig_externalStorageEnabled_get(swigCPtr, this);
  }

  public FeatureConfig() {
    this(alrirexJNI.new_FeatureConfig(), true);
  }

}
