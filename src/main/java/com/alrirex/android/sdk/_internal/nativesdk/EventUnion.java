/*
 * Carries one event record's fields in native memory and lets Java read and write each field
 * through alrirexJNI using a long handle. Enum fields cross as ints via swigValue and swigToEnum.
 * Struct fields cross as handles: getters return wrappers that do not own the native memory, and
 * setters pass the argument's handle. Booleans pass directly. Ownership and release go through
 * delete and finalize, keyed on swigCMemOwn.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class EventUnion {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public EventUnion(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EventUnion obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the handle and leaves the caller as owner. It throws if this wrapper never owned the
   * record, and it clears ownership before delete so the native record is not freed.
   */
  public static long swigRelease(EventUnion obj) {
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
   * Synchronized so that concurrent calls to delete and finalize see a single ownership change:
   * the first caller frees the record, and later callers find the handle at 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_EventUnion(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSdkStatus(SDKStatus value) {
    // A null value throws NullPointerException here, before any native call, because swigValue is
    // read from it.
    alrirexJNI.EventUnion_sdkStatus_set(swigCPtr, this, value.swigValue());
  }

  public SDKStatus getSdkStatus() {
    return SDKStatus.swigToEnum(alrirexJNI.EventUnion_sdkStatus_get(swigCPtr, this));
  }

  public void setBleStatus(BLEStatus value) {
    // Passes value's handle together with value itself; a null value gives handle 0 through
    // getCPtr.
    alrirexJNI.EventUnion_bleStatus_set(swigCPtr, this, BLEStatus.getCPtr(value), value);
  }

  public BLEStatus getBleStatus() {
    long cPtr = alrirexJNI.EventUnion_bleStatus_get(swigCPtr, this);
    // The returned wrapper is built with ownership false, so deleting or finalizing it never frees
    // memory inside this record. A native 0 becomes null.
    return (cPtr == 0) ? null : new BLEStatus(cPtr, false);
  }

  public void setWifiStatus(WifiStatus value) {
    alrirexJNI.EventUnion_wifiStatus_set(swigCPtr, this, WifiStatus.getCPtr(value), value);
  }

  public WifiStatus getWifiStatus() {
    long cPtr = alrirexJNI.EventUnion_wifiStatus_get(swigCPtr, this);
    return (cPtr == 0) ? null : new WifiStatus(cPtr, false);
  }

  public void setImuStatus(IMUStatus value) {
    alrirexJNI.EventUnion_imuStatus_set(swigCPtr, this, IMUStatus.getCPtr(value), value);
  }

  public IMUStatus getImuStatus() {
    long cPtr = alrirexJNI.EventUnion_imuStatus_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IMUStatus(cPtr, false);
  }

  public void setPowerSaveMode(PowerSaveMode value) {
    alrirexJNI.EventUnion_powerSaveMode_set(swigCPtr, this, PowerSaveMode.getCPtr(value), value);
  }

  public PowerSaveMode getPowerSaveMode() {
    long cPtr = alrirexJNI.EventUnion_powerSaveMode_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PowerSaveMode(cPtr, false);
  }

  public void setDozeMode(DozeMode value) {
    alrirexJNI.EventUnion_dozeMode_set(swigCPtr, this, DozeMode.getCPtr(value), value);
  }

  public DozeMode getDozeMode() {
    long cPtr = alrirexJNI.EventUnion_dozeMode_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DozeMode(cPtr, false);
  }

  public void setAirplaneMode(boolean value) {
    alrirexJNI.EventUnion_airplaneMode_set(swigCPtr, this, value);
  }

  public boolean getAirplaneMode() {
    return alrirexJNI.EventUnion_airplaneMode_get(swigCPtr, this);
  }

  public void setApplicationLifecycle(ApplicationLifecycle value) {
    // As with the other enum setters, the constant crosses as its swigValue int, so a null value
    // fails in Java.
    alrirexJNI.EventUnion_applicationLifecycle_set(swigCPtr, this, value.swigValue());
  }

  public ApplicationLifecycle getApplicationLifecycle() {
    return ApplicationLifecycle.swigToEnum(alrirexJNI.EventUnion_applicationLifecycle_get(swigCPtr, this));
  }

  public void setBatteryStatus(BatteryStatus value) {
    alrirexJNI.EventUnion_batteryStatus_set(swigCPtr, this, BatteryStatus.getCPtr(value), value);
  }

  public BatteryStatus getBatteryStatus() {
    long cPtr = alrirexJNI.EventUnion_batteryStatus_get(swigCPtr, this);
    // Like the other struct getters, this returns a non-owning wrapper or null.
    return (cPtr == 0) ? null : new BatteryStatus(cPtr, false);
  }

  public void setPlatformLocationStatus(PlatformLocationStatus value) {
    alrirexJNI.EventUnion_platformLocationStatus_set(swigCPtr, this, PlatformLocationStatus.getCPtr(value), value);
  }

  public PlatformLocationStatus getPlatformLocationStatus() {
    long cPtr = alrirexJNI.EventUnion_platformLocationStatus_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PlatformLocationStatus(cPtr, false);
  }

  public void setMemoryWarning(MemoryWarning value) {
    alrirexJNI.EventUnion_memoryWarning_set(swigCPtr, this, value.swigValue());
  }

  public MemoryWarning getMemoryWarning() {
    return MemoryWarning.swigToEnum(alrirexJNI.EventUnion_memoryWarning_get(swigCPtr, this));
  }

  public void setThermalState(ThermalState value) {
    // ThermalState, like SDKStatus, MemoryWarning and ApplicationLifecycle, is stored natively as
    // an int.
    alrirexJNI.EventUnion_thermalState_set(swigCPtr, this, value.swigValue());
  }

  public ThermalState getThermalState() {
    return ThermalState.swigToEnum(alrirexJNI.EventUnion_thermalState_get(swigCPtr, this));
  }

  public void setScreenStatus(boolean value) {
    // Screen status and application focus are plain booleans that need no conversion.
    alrirexJNI.EventUnion_screenStatus_set(swigCPtr, this, value);
  }

  public boolean getScreenStatus() {
    return alrirexJNI.EventUnion_screenStatus_get(swigCPtr, this);
  }

  public void setApplicationFocus(boolean value) {
    alrirexJNI.EventUnion_applicationFocus_set(swigCPtr, this, value);
  }

  public boolean getApplicationFocus() {
    return alrirexJNI.EventUnion_applicationFocus_get(swigCPtr, this);
  }

  public void setConnectivityStatus(ConnectivityStatus value) {
    alrirexJNI.EventUnion_connectivityStatus_set(swigCPtr, this, ConnectivityStatus.getCPtr(value), value);
  }

  public ConnectivityStatus getConnectivityStatus() {
    long cPtr = alrirexJNI.EventUnion_connectivityStatus_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ConnectivityStatus(cPtr, false);
  }

  public void setGroundTruth(GroundTruth value) {
    // GroundTruth is passed by handle, so setting a wrapper whose handle is already 0 after delete
    // sends 0.
    alrirexJNI.EventUnion_groundTruth_set(swigCPtr, this, GroundTruth.getCPtr(value), value);
  }

  public GroundTruth getGroundTruth() {
    long cPtr = alrirexJNI.EventUnion_groundTruth_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GroundTruth(cPtr, false);
  }

  public EventUnion() {
    // This is the only constructor that allocates; the wrapper owns the new record and frees it on
    // delete.
    this(alrirexJNI.new_EventUnion(), true);
  }

}
