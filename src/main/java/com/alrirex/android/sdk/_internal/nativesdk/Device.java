/*
 * Java handle for a native device description made of string fields for bundle id, bundle version,
 * manufacturer, model, device, product, OS and OS version. Each getter and setter pair reads or
 * writes one native field through JNI, and ownership decides whether delete frees it;
 * Callbacks.device returns an owned instance.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Device {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Wraps an existing address without allocating; with cMemoryOwn false, delete and finalize leave
   * the native object alive.
   */
  public Device(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Device obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws unless this wrapper owns the object; otherwise it gives the address to the caller and
   * leaves the wrapper with pointer 0.
   */
  public static long swigRelease(Device obj) {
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
  public void finalize() {
    delete();
  }

  /**
   * Guarded and synchronized so that explicit delete and finalize together free the native object
   * at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Device(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setBundleId(String arg0) {
    // Each setter hands the Java string to native code, and the matching getter returns a new Java
    // string built from the stored value.
    alrirexJNI.Device_bundleId_set(swigCPtr, this, arg0);
  }

  public String getBundleId() {
    return alrirexJNI.Device_bundleId_get(swigCPtr, this);
  }

  public void setBundleVersion(String arg0) {
    alrirexJNI.Device_bundleVersion_set(swigCPtr, this, arg0);
  }

  public String getBundleVersion() {
    return alrirexJNI.Device_bundleVersion_get(swigCPtr, this);
  }

  public void setManufacturer(String arg0) {
    alrirexJNI.Device_manufacturer_set(swigCPtr, this, arg0);
  }

  public String getManufacturer() {
    return alrirexJNI.Device_manufacturer_get(swigCPtr, this);
  }

  public void setModel(String arg0) {
    alrirexJNI.Device_model_set(swigCPtr, this, arg0);
  }

  public String getModel() {
    return alrirexJNI.Device_model_get(swigCPtr, this);
  }

  public void setDevice(String arg0) {
    alrirexJNI.Device_device_set(swigCPtr, this, arg0);
  }

  public String getDevice() {
    return alrirexJNI.Device_device_get(swigCPtr, this);
  }

  public void setProduct(String arg0) {
    alrirexJNI.Device_product_set(swigCPtr, this, arg0);
  }

  public String getProduct() {
    return alrirexJNI.Device_product_get(swigCPtr, this);
  }

  public void setOs(String arg0) {
    alrirexJNI.Device_os_set(swigCPtr, this, arg0);
  }

  public String getOs() {
    return alrirexJNI.Device_os_get(swigCPtr, this);
  }

  public void setOsVersion(String arg0) {
    alrirexJNI.Device_osVersion_set(swigCPtr, this, arg0);
  }

  public String getOsVersion() {
    return alrirexJNI.Device_osVersion_get(swigCPtr, this);
  }

  public Device() {
    // Allocates a fresh native Device that this wrapper owns and frees on delete.
    this(alrirexJNI.new_Device(), true);
  }

}
