// Stand-in for the native (JNI) binding of the indoor-positioning vendor's SDK, whose native library
// is not available to this project. It has no native code: each native struct or list is a Java map
// or list kept in a handle table, so the generated wrappers of nativesdk work (new_* allocates, *_get
// and *_set read and write fields, delete_* frees, list and optional members act on the kept value);
// enum constants are their declaration order; calls into the positioning engine itself (Sdk_*,
// Callbacks_*, Outputs_*) do nothing and answer empty values, since there is no engine to run them.
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class alrirexJNI {
  private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
  private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

  private static long alloc(Object value) {
    long handle = NEXT_HANDLE.getAndIncrement();
    HANDLES.put(handle, value);
    return handle;
  }

  private static long struct(Object... keyValues) {
    Map<String, Object> fields = new HashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      fields.put((String) keyValues[i], keyValues[i + 1]);
    }
    return alloc(fields);
  }

  private static void free(long handle) {
    HANDLES.remove(handle);
  }

  private static Object value(long handle) {
    if (handle == 0) {
      throw new NullPointerException("null native pointer");
    }
    return HANDLES.get(handle);
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> fields(long handle) {
    Object value = value(handle);
    if (!(value instanceof Map)) {
      value = new HashMap<String, Object>();
      HANDLES.put(handle, value);
    }
    return (Map<String, Object>) value;
  }

  @SuppressWarnings("unchecked")
  private static List<Object> list(long handle) {
    Object value = value(handle);
    if (!(value instanceof List)) {
      value = new ArrayList<Object>();
      HANDLES.put(handle, value);
    }
    return (List<Object>) value;
  }

  /** A copy of the struct or list behind the handle, as native assignment copies by value. */
  @SuppressWarnings("unchecked")
  private static long copy(long handle) {
    if (handle == 0) {
      return 0;
    }
    // The copy is one level deep: nested struct and list fields stay as handles, so the copy and
    // its source share them. For example, after Region_geofence_set, the Region's Geofence map
    // holds the same Geofence_coordinate handle as the original, so a later Wgs84_lat_set through
    // the original also changes the Region's copy. A native by-value copy, unlike this, copies
    // nested members too.
    Object value = value(handle);
    if (value instanceof List) {
      return alloc(new ArrayList<>((List<Object>) value));
    }
    return alloc(value instanceof Map ? new HashMap<>((Map<String, Object>) value) : new HashMap<String, Object>());
  }

  /** The handle of a nested struct field, made empty on first use. */
  private static long sub(long handle, String field) {
    Object value = fields(handle).get(field);
    if (value instanceof Long) {
      return (Long) value;
    }
    long created = struct();
    fields(handle).put(field, created);
    return created;
  }

  /** A field's value in the type of the default, which stands when the field was never set. */
  @SuppressWarnings("unchecked")
  private static <T> T get(long handle, String field, T fallback) {
    Object value = fields(handle).get(field);
    if (value == null) {
      return fallback;
    }
    if (value instanceof Number && fallback instanceof Number) {
      Number number = (Number) value;
      if (fallback instanceof Float) return (T) Float.valueOf(number.floatValue());
      if (fallback instanceof Double) return (T) Double.valueOf(number.doubleValue());
      if (fallback instanceof Long) return (T) Long.valueOf(number.longValue());
      if (fallback instanceof Short) return (T) Short.valueOf(number.shortValue());
      return (T) Integer.valueOf(number.intValue());
    }
    return (T) value;
  }

  public static String BeaconScanConfig_BLEServiceFilter_serviceId_get(long p0, BeaconScanConfig.BLEServiceFilter p1) { return get(p0, "BeaconScanConfig_BLEServiceFilter_serviceId", ""); }
  public static void BeaconScanConfig_BLEServiceFilter_serviceId_set(long p0, BeaconScanConfig.BLEServiceFilter p1, String p2) { fields(p0).put("BeaconScanConfig_BLEServiceFilter_serviceId", p2); }
  public static int BeaconScanConfig_BLEServiceFilter_type_get(long p0, BeaconScanConfig.BLEServiceFilter p1) { return get(p0, "BeaconScanConfig_BLEServiceFilter_type", 0); }
  public static void BeaconScanConfig_BLEServiceFilter_type_set(long p0, BeaconScanConfig.BLEServiceFilter p1, int p2) { fields(p0).put("BeaconScanConfig_BLEServiceFilter_type", p2); }
  public static long BeaconScanConfig_bleFilters_get(long p0, BeaconScanConfig p1) { return sub(p0, "BeaconScanConfig_bleFilters"); }
  public static void BeaconScanConfig_bleFilters_set(long p0, BeaconScanConfig p1, long p2, BLEServiceFilterList p3) { fields(p0).put("BeaconScanConfig_bleFilters", copy(p2)); }
  public static long BeaconScanConfig_ibeaconUuids_get(long p0, BeaconScanConfig p1) { return sub(p0, "BeaconScanConfig_ibeaconUuids"); }
  public static void BeaconScanConfig_ibeaconUuids_set(long p0, BeaconScanConfig p1, long p2, StringList p3) { fields(p0).put("BeaconScanConfig_ibeaconUuids", copy(p2)); }
  public static int BeaconScanConfig_lifetime_get(long p0, BeaconScanConfig p1) { return get(p0, "BeaconScanConfig_lifetime", 0); }
  public static void BeaconScanConfig_lifetime_set(long p0, BeaconScanConfig p1, int p2) { fields(p0).put("BeaconScanConfig_lifetime", p2); }
  public static boolean BeaconScanConfig_useBleScanning_get(long p0, BeaconScanConfig p1) { return get(p0, "BeaconScanConfig_useBleScanning", false); }
  public static void BeaconScanConfig_useBleScanning_set(long p0, BeaconScanConfig p1, boolean p2) { fields(p0).put("BeaconScanConfig_useBleScanning", p2); }
  public static boolean BeaconScanConfig_useIbeaconScanning_get(long p0, BeaconScanConfig p1) { return get(p0, "BeaconScanConfig_useIbeaconScanning", false); }
  public static void BeaconScanConfig_useIbeaconScanning_set(long p0, BeaconScanConfig p1, boolean p2) { fields(p0).put("BeaconScanConfig_useIbeaconScanning", p2); }
  public static int Bias_QUALITY_UNKNOWN_get() { return 0; }
  public static int Bias_SENSOR_MAGNETOMETER_get() { return 0; }
  public static int Bias_SOURCE_UNKNOWN_get() { return 0; }
  public static long Bias_ageMs_get(long p0, Bias p1) { return get(p0, "Bias_ageMs", 0L); }
  public static void Bias_ageMs_set(long p0, Bias p1, long p2) { fields(p0).put("Bias_ageMs", p2); }
  public static String Bias_externalId_get(long p0, Bias p1) { return get(p0, "Bias_externalId", ""); }
  public static void Bias_externalId_set(long p0, Bias p1, String p2) { fields(p0).put("Bias_externalId", p2); }
  public static int Bias_quality2d_get(long p0, Bias p1) { return get(p0, "Bias_quality2d", 0); }
  public static void Bias_quality2d_set(long p0, Bias p1, int p2) { fields(p0).put("Bias_quality2d", p2); }
  public static int Bias_quality_get(long p0, Bias p1) { return get(p0, "Bias_quality", 0); }
  public static void Bias_quality_set(long p0, Bias p1, int p2) { fields(p0).put("Bias_quality", p2); }
  public static int Bias_sensor_get(long p0, Bias p1) { return get(p0, "Bias_sensor", 0); }
  public static void Bias_sensor_set(long p0, Bias p1, int p2) { fields(p0).put("Bias_sensor", p2); }
  public static int Bias_source_get(long p0, Bias p1) { return get(p0, "Bias_source", 0); }
  public static void Bias_source_set(long p0, Bias p1, int p2) { fields(p0).put("Bias_source", p2); }
  public static long Bias_vector_get(long p0, Bias p1) { return sub(p0, "Bias_vector"); }
  public static void Bias_vector_set(long p0, Bias p1, long p2, Vector3f p3) { fields(p0).put("Bias_vector", copy(p2)); }
  /**
   * Each *_capacity here returns the element count. The generated list wrappers over std::vector
   * report the vector's capacity instead, which can exceed its size.
   */
  public static long ByteArray_capacity(long p0, ByteArray p1) { return list(p0).size(); }
  public static void ByteArray_clear(long p0, ByteArray p1) { list(p0).clear(); }
  public static void ByteArray_doAdd__SWIG_0(long p0, ByteArray p1, short p2) { list(p0).add(p2); }
  public static void ByteArray_doAdd__SWIG_1(long p0, ByteArray p1, int p2, short p3) { list(p0).add(p2, p3); }
  public static short ByteArray_doGet(long p0, ByteArray p1, int p2) { return (Short) list(p0).get(p2); }
  public static short ByteArray_doRemove(long p0, ByteArray p1, int p2) { return (Short) list(p0).remove(p2); }
  public static void ByteArray_doRemoveRange(long p0, ByteArray p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static short ByteArray_doSet(long p0, ByteArray p1, int p2, short p3) { return (Short) list(p0).set(p2, p3); }
  public static int ByteArray_doSize(long p0, ByteArray p1) { return list(p0).size(); }
  public static boolean ByteArray_isEmpty(long p0, ByteArray p1) { return list(p0).isEmpty(); }
  /**
   * Each *_reserve ignores the requested count, unlike std::vector::reserve, which raises the
   * capacity to at least that count.
   */
  public static void ByteArray_reserve(long p0, ByteArray p1, long p2) {}
  public static void Callbacks_AssetReadCallback_onSuccess(long p0, Callbacks.AssetReadCallback p1, byte[] p2) {}
  public static void Callbacks_DelayCallback_onSuccess(long p0, Callbacks.DelayCallback p1, long p2, long p3, Callbacks.Resolver p4) {}
  public static void Callbacks_ExternalReadCallback_onSuccess(long p0, Callbacks.ExternalReadCallback p1, byte[] p2) {}
  public static void Callbacks_RequestCallback_onFailure(long p0, Callbacks.RequestCallback p1, int p2, String p3, long p4, Callbacks.Resolver p5) {}
  public static void Callbacks_RequestCallback_onSuccess(long p0, Callbacks.RequestCallback p1, byte[] p2, long p3, Callbacks.Resolver p4) {}
  public static long Callbacks_SWIGUpcast(long p0) { return p0; }
  public static String Callbacks_cacheDirectory(long p0, Callbacks p1) { return ""; }
  public static void Callbacks_change_ownership(Callbacks p0, long p1, boolean p2) {}
  public static long Callbacks_config(long p0, Callbacks p1) { return struct(); }
  public static void Callbacks_delay(long p0, Callbacks p1, long p2, long p3, Callbacks.DelayCallback p4, long p5, Callbacks.Resolver p6) {}
  public static long Callbacks_device(long p0, Callbacks p1) { return struct(); }
  public static void Callbacks_director_connect(Callbacks p0, long p1, boolean p2, boolean p3) {}
  public static String Callbacks_filesDirectory(long p0, Callbacks p1) { return ""; }
  public static void Callbacks_onSdkInit(long p0, Callbacks p1, boolean p2) {}
  public static void Callbacks_readAsset(long p0, Callbacks p1, String p2, long p3, Callbacks.AssetReadCallback p4) {}
  public static void Callbacks_readExternal(long p0, Callbacks p1, String p2, long p3, Callbacks.ExternalReadCallback p4) {}
  public static void Callbacks_request(long p0, Callbacks p1, long p2, Request p3, byte[] p4, long p5, Callbacks.RequestCallback p6, long p7, Callbacks.Resolver p8) {}
  public static String Callbacks_sdkInitExtraJson(long p0, Callbacks p1) { return ""; }
  public static void Callbacks_startBleScanning(long p0, Callbacks p1, long p2, BeaconScanConfig p3) {}
  public static void Callbacks_startLocationListening(long p0, Callbacks p1, int p2) {}
  public static void Callbacks_startWiFiScanning(long p0, Callbacks p1, int p2, int p3) {}
  public static void Callbacks_stopBleScanning(long p0, Callbacks p1) {}
  public static void Callbacks_stopLocationListening(long p0, Callbacks p1) {}
  public static void Callbacks_stopWiFiScanning(long p0, Callbacks p1) {}
  public static void Callbacks_uploadAndDelete(long p0, Callbacks p1, long p2, UploadList p3) {}
  public static void Callbacks_writeExternal(long p0, Callbacks p1, String p2, byte[] p3) {}
  public static boolean ConnectivityStatus_connected_get(long p0, ConnectivityStatus p1) { return get(p0, "ConnectivityStatus_connected", false); }
  public static void ConnectivityStatus_connected_set(long p0, ConnectivityStatus p1, boolean p2) { fields(p0).put("ConnectivityStatus_connected", p2); }
  public static int ConnectivityStatus_type_get(long p0, ConnectivityStatus p1) { return get(p0, "ConnectivityStatus_type", 0); }
  public static void ConnectivityStatus_type_set(long p0, ConnectivityStatus p1, int p2) { fields(p0).put("ConnectivityStatus_type", p2); }
  public static long CoordinateList_capacity(long p0, CoordinateList p1) { return list(p0).size(); }
  public static void CoordinateList_clear(long p0, CoordinateList p1) { list(p0).clear(); }
  public static void CoordinateList_doAdd__SWIG_0(long p0, CoordinateList p1, long p2, Wgs84 p3) { list(p0).add(copy(p2)); }
  public static void CoordinateList_doAdd__SWIG_1(long p0, CoordinateList p1, int p2, long p3, Wgs84 p4) { list(p0).add(p2, copy(p3)); }
  public static long CoordinateList_doGet(long p0, CoordinateList p1, int p2) { return (Long) list(p0).get(p2); }
  public static long CoordinateList_doRemove(long p0, CoordinateList p1, int p2) { return (Long) list(p0).remove(p2); }
  public static void CoordinateList_doRemoveRange(long p0, CoordinateList p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static long CoordinateList_doSet(long p0, CoordinateList p1, int p2, long p3, Wgs84 p4) { return (Long) list(p0).set(p2, copy(p3)); }
  public static int CoordinateList_doSize(long p0, CoordinateList p1) { return list(p0).size(); }
  public static boolean CoordinateList_isEmpty(long p0, CoordinateList p1) { return list(p0).isEmpty(); }
  public static void CoordinateList_reserve(long p0, CoordinateList p1, long p2) {}
  public static String Device_bundleId_get(long p0, Device p1) { return get(p0, "Device_bundleId", ""); }
  public static void Device_bundleId_set(long p0, Device p1, String p2) { fields(p0).put("Device_bundleId", p2); }
  public static String Device_bundleVersion_get(long p0, Device p1) { return get(p0, "Device_bundleVersion", ""); }
  public static void Device_bundleVersion_set(long p0, Device p1, String p2) { fields(p0).put("Device_bundleVersion", p2); }
  public static String Device_device_get(long p0, Device p1) { return get(p0, "Device_device", ""); }
  public static void Device_device_set(long p0, Device p1, String p2) { fields(p0).put("Device_device", p2); }
  public static String Device_manufacturer_get(long p0, Device p1) { return get(p0, "Device_manufacturer", ""); }
  public static void Device_manufacturer_set(long p0, Device p1, String p2) { fields(p0).put("Device_manufacturer", p2); }
  public static String Device_model_get(long p0, Device p1) { return get(p0, "Device_model", ""); }
  public static void Device_model_set(long p0, Device p1, String p2) { fields(p0).put("Device_model", p2); }
  public static String Device_osVersion_get(long p0, Device p1) { return get(p0, "Device_osVersion", ""); }
  public static void Device_osVersion_set(long p0, Device p1, String p2) { fields(p0).put("Device_osVersion", p2); }
  public static String Device_os_get(long p0, Device p1) { return get(p0, "Device_os", ""); }
  public static void Device_os_set(long p0, Device p1, String p2) { fields(p0).put("Device_os", p2); }
  public static String Device_product_get(long p0, Device p1) { return get(p0, "Device_product", ""); }
  public static void Device_product_set(long p0, Device p1, String p2) { fields(p0).put("Device_product", p2); }
  public static void DoubleArray4_fill(long p0, DoubleArray4 p1, double p2) { Collections.fill(list(p0), p2); }
  public static double DoubleArray4_get(long p0, DoubleArray4 p1, int p2) { return (Double) list(p0).get(p2); }
  public static boolean DoubleArray4_isEmpty(long p0, DoubleArray4 p1) { return list(p0).isEmpty(); }
  public static void DoubleArray4_set(long p0, DoubleArray4 p1, int p2, double p3) { list(p0).set(p2, p3); }
  public static long DoubleArray4_size(long p0, DoubleArray4 p1) { return list(p0).size(); }
  public static void DoubleArray6_fill(long p0, DoubleArray6 p1, double p2) { Collections.fill(list(p0), p2); }
  public static double DoubleArray6_get(long p0, DoubleArray6 p1, int p2) { return (Double) list(p0).get(p2); }
  public static boolean DoubleArray6_isEmpty(long p0, DoubleArray6 p1) { return list(p0).isEmpty(); }
  public static void DoubleArray6_set(long p0, DoubleArray6 p1, int p2, double p3) { list(p0).set(p2, p3); }
  public static long DoubleArray6_size(long p0, DoubleArray6 p1) { return list(p0).size(); }
  public static boolean DozeMode_enabled_get(long p0, DozeMode p1) { return get(p0, "DozeMode_enabled", false); }
  public static void DozeMode_enabled_set(long p0, DozeMode p1, boolean p2) { fields(p0).put("DozeMode_enabled", p2); }
  public static boolean DozeMode_lightModeEnabled_get(long p0, DozeMode p1) { return get(p0, "DozeMode_lightModeEnabled", false); }
  public static void DozeMode_lightModeEnabled_set(long p0, DozeMode p1, boolean p2) { fields(p0).put("DozeMode_lightModeEnabled", p2); }
  public static boolean EventUnion_airplaneMode_get(long p0, EventUnion p1) { return get(p0, "EventUnion_airplaneMode", false); }
  public static void EventUnion_airplaneMode_set(long p0, EventUnion p1, boolean p2) { fields(p0).put("EventUnion_airplaneMode", p2); }
  public static boolean EventUnion_applicationFocus_get(long p0, EventUnion p1) { return get(p0, "EventUnion_applicationFocus", false); }
  public static void EventUnion_applicationFocus_set(long p0, EventUnion p1, boolean p2) { fields(p0).put("EventUnion_applicationFocus", p2); }
  public static int EventUnion_applicationLifecycle_get(long p0, EventUnion p1) { return get(p0, "EventUnion_applicationLifecycle", 0); }
  public static void EventUnion_applicationLifecycle_set(long p0, EventUnion p1, int p2) { fields(p0).put("EventUnion_applicationLifecycle", p2); }
  public static long EventUnion_batteryStatus_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_batteryStatus"); }
  public static void EventUnion_batteryStatus_set(long p0, EventUnion p1, long p2, BatteryStatus p3) { fields(p0).put("EventUnion_batteryStatus", copy(p2)); }
  public static long EventUnion_bleStatus_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_bleStatus"); }
  public static void EventUnion_bleStatus_set(long p0, EventUnion p1, long p2, BLEStatus p3) { fields(p0).put("EventUnion_bleStatus", copy(p2)); }
  public static long EventUnion_connectivityStatus_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_connectivityStatus"); }
  public static void EventUnion_connectivityStatus_set(long p0, EventUnion p1, long p2, ConnectivityStatus p3) { fields(p0).put("EventUnion_connectivityStatus", copy(p2)); }
  public static long EventUnion_dozeMode_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_dozeMode"); }
  public static void EventUnion_dozeMode_set(long p0, EventUnion p1, long p2, DozeMode p3) { fields(p0).put("EventUnion_dozeMode", copy(p2)); }
  public static long EventUnion_groundTruth_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_groundTruth"); }
  public static void EventUnion_groundTruth_set(long p0, EventUnion p1, long p2, GroundTruth p3) { fields(p0).put("EventUnion_groundTruth", copy(p2)); }
  public static long EventUnion_imuStatus_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_imuStatus"); }
  public static void EventUnion_imuStatus_set(long p0, EventUnion p1, long p2, IMUStatus p3) { fields(p0).put("EventUnion_imuStatus", copy(p2)); }
  public static int EventUnion_memoryWarning_get(long p0, EventUnion p1) { return get(p0, "EventUnion_memoryWarning", 0); }
  public static void EventUnion_memoryWarning_set(long p0, EventUnion p1, int p2) { fields(p0).put("EventUnion_memoryWarning", p2); }
  public static long EventUnion_platformLocationStatus_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_platformLocationStatus"); }
  public static void EventUnion_platformLocationStatus_set(long p0, EventUnion p1, long p2, PlatformLocationStatus p3) { fields(p0).put("EventUnion_platformLocationStatus", copy(p2)); }
  public static long EventUnion_powerSaveMode_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_powerSaveMode"); }
  public static void EventUnion_powerSaveMode_set(long p0, EventUnion p1, long p2, PowerSaveMode p3) { fields(p0).put("EventUnion_powerSaveMode", copy(p2)); }
  public static boolean EventUnion_screenStatus_get(long p0, EventUnion p1) { return get(p0, "EventUnion_screenStatus", false); }
  public static void EventUnion_screenStatus_set(long p0, EventUnion p1, boolean p2) { fields(p0).put("EventUnion_screenStatus", p2); }
  public static int EventUnion_sdkStatus_get(long p0, EventUnion p1) { return get(p0, "EventUnion_sdkStatus", 0); }
  public static void EventUnion_sdkStatus_set(long p0, EventUnion p1, int p2) { fields(p0).put("EventUnion_sdkStatus", p2); }
  public static int EventUnion_thermalState_get(long p0, EventUnion p1) { return get(p0, "EventUnion_thermalState", 0); }
  public static void EventUnion_thermalState_set(long p0, EventUnion p1, int p2) { fields(p0).put("EventUnion_thermalState", p2); }
  public static long EventUnion_wifiStatus_get(long p0, EventUnion p1) { return sub(p0, "EventUnion_wifiStatus"); }
  public static void EventUnion_wifiStatus_set(long p0, EventUnion p1, long p2, WifiStatus p3) { fields(p0).put("EventUnion_wifiStatus", copy(p2)); }
  public static boolean FeatureConfig_arEnabled_get(long p0, FeatureConfig p1) { return get(p0, "FeatureConfig_arEnabled", false); }
  public static void FeatureConfig_arEnabled_set(long p0, FeatureConfig p1, boolean p2) { fields(p0).put("FeatureConfig_arEnabled", p2); }
  public static boolean FeatureConfig_arLoggingEnabled_get(long p0, FeatureConfig p1) { return get(p0, "FeatureConfig_arLoggingEnabled", false); }
  public static void FeatureConfig_arLoggingEnabled_set(long p0, FeatureConfig p1, boolean p2) { fields(p0).put("FeatureConfig_arLoggingEnabled", p2); }
  public static boolean FeatureConfig_externalStorageEnabled_get(long p0, FeatureConfig p1) { return get(p0, "FeatureConfig_externalStorageEnabled", false); }
  public static void FeatureConfig_externalStorageEnabled_set(long p0, FeatureConfig p1, boolean p2) { fields(p0).put("FeatureConfig_externalStorageEnabled", p2); }
  public static boolean FeatureConfig_radioScanCallbackEnabled_get(long p0, FeatureConfig p1) { return get(p0, "FeatureConfig_radioScanCallbackEnabled", false); }
  public static void FeatureConfig_radioScanCallbackEnabled_set(long p0, FeatureConfig p1, boolean p2) { fields(p0).put("FeatureConfig_radioScanCallbackEnabled", p2); }
  public static int FentelinTags_excludeMode_get(long p0, FentelinTags p1) { return get(p0, "FentelinTags_excludeMode", 0); }
  public static void FentelinTags_excludeMode_set(long p0, FentelinTags p1, int p2) { fields(p0).put("FentelinTags_excludeMode", p2); }
  public static long FentelinTags_excludeTags_get(long p0, FentelinTags p1) { return sub(p0, "FentelinTags_excludeTags"); }
  public static void FentelinTags_excludeTags_set(long p0, FentelinTags p1, long p2, StringSet p3) { fields(p0).put("FentelinTags_excludeTags", copy(p2)); }
  public static int FentelinTags_includeMode_get(long p0, FentelinTags p1) { return get(p0, "FentelinTags_includeMode", 0); }
  public static void FentelinTags_includeMode_set(long p0, FentelinTags p1, int p2) { fields(p0).put("FentelinTags_includeMode", p2); }
  public static long FentelinTags_includeTags_get(long p0, FentelinTags p1) { return sub(p0, "FentelinTags_includeTags"); }
  public static void FentelinTags_includeTags_set(long p0, FentelinTags p1, long p2, StringSet p3) { fields(p0).put("FentelinTags_includeTags", copy(p2)); }
  public static String File_fullPath_get(long p0, File p1) { return get(p0, "File_fullPath", ""); }
  public static void File_fullPath_set(long p0, File p1, String p2) { fields(p0).put("File_fullPath", p2); }
  public static long File_mtime_get(long p0, File p1) { return get(p0, "File_mtime", 0L); }
  public static void File_mtime_set(long p0, File p1, long p2) { fields(p0).put("File_mtime", p2); }
  public static String File_name_get(long p0, File p1) { return get(p0, "File_name", ""); }
  public static void File_name_set(long p0, File p1, String p2) { fields(p0).put("File_name", p2); }
  public static long File_size_get(long p0, File p1) { return get(p0, "File_size", 0L); }
  public static void File_size_set(long p0, File p1, long p2) { fields(p0).put("File_size", p2); }
  public static void FloatArray16_fill(long p0, FloatArray16 p1, float p2) { Collections.fill(list(p0), p2); }
  public static float FloatArray16_get(long p0, FloatArray16 p1, int p2) { return (Float) list(p0).get(p2); }
  public static boolean FloatArray16_isEmpty(long p0, FloatArray16 p1) { return list(p0).isEmpty(); }
  public static void FloatArray16_set(long p0, FloatArray16 p1, int p2, float p3) { list(p0).set(p2, p3); }
  public static long FloatArray16_size(long p0, FloatArray16 p1) { return list(p0).size(); }
  public static long FloorPlanList_capacity(long p0, FloorPlanList p1) { return list(p0).size(); }
  public static void FloorPlanList_clear(long p0, FloorPlanList p1) { list(p0).clear(); }
  public static void FloorPlanList_doAdd__SWIG_0(long p0, FloorPlanList p1, long p2, FloorPlan p3) { list(p0).add(copy(p2)); }
  public static void FloorPlanList_doAdd__SWIG_1(long p0, FloorPlanList p1, int p2, long p3, FloorPlan p4) { list(p0).add(p2, copy(p3)); }
  public static long FloorPlanList_doGet(long p0, FloorPlanList p1, int p2) { return (Long) list(p0).get(p2); }
  public static long FloorPlanList_doRemove(long p0, FloorPlanList p1, int p2) { return (Long) list(p0).remove(p2); }
  public static void FloorPlanList_doRemoveRange(long p0, FloorPlanList p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static long FloorPlanList_doSet(long p0, FloorPlanList p1, int p2, long p3, FloorPlan p4) { return (Long) list(p0).set(p2, copy(p3)); }
  public static int FloorPlanList_doSize(long p0, FloorPlanList p1) { return list(p0).size(); }
  public static boolean FloorPlanList_isEmpty(long p0, FloorPlanList p1) { return list(p0).isEmpty(); }
  public static void FloorPlanList_reserve(long p0, FloorPlanList p1, long p2) {}
  public static boolean FloorPlan_OptionalFloat_hasValue_get(long p0, FloorPlan.OptionalFloat p1) { return get(p0, "FloorPlan_OptionalFloat_hasValue", false); }
  public static void FloorPlan_OptionalFloat_hasValue_set(long p0, FloorPlan.OptionalFloat p1, boolean p2) { fields(p0).put("FloorPlan_OptionalFloat_hasValue", p2); }
  public static float FloorPlan_OptionalFloat_value_get(long p0, FloorPlan.OptionalFloat p1) { return get(p0, "FloorPlan_OptionalFloat_value", 0f); }
  public static void FloorPlan_OptionalFloat_value_set(long p0, FloorPlan.OptionalFloat p1, float p2) { fields(p0).put("FloorPlan_OptionalFloat_value", p2); }
  public static double FloorPlan_Rect_bearing_get(long p0, FloorPlan.Rect p1) { return get(p0, "FloorPlan_Rect_bearing", 0d); }
  public static void FloorPlan_Rect_bearing_set(long p0, FloorPlan.Rect p1, double p2) { fields(p0).put("FloorPlan_Rect_bearing", p2); }
  public static long FloorPlan_Rect_bottomLeft_get(long p0, FloorPlan.Rect p1) { return sub(p0, "FloorPlan_Rect_bottomLeft"); }
  public static void FloorPlan_Rect_bottomLeft_set(long p0, FloorPlan.Rect p1, long p2, Wgs84 p3) { fields(p0).put("FloorPlan_Rect_bottomLeft", copy(p2)); }
  public static long FloorPlan_Rect_bottomRight_get(long p0, FloorPlan.Rect p1) { return sub(p0, "FloorPlan_Rect_bottomRight"); }
  public static void FloorPlan_Rect_bottomRight_set(long p0, FloorPlan.Rect p1, long p2, Wgs84 p3) { fields(p0).put("FloorPlan_Rect_bottomRight", copy(p2)); }
  public static long FloorPlan_Rect_center_get(long p0, FloorPlan.Rect p1) { return sub(p0, "FloorPlan_Rect_center"); }
  public static void FloorPlan_Rect_center_set(long p0, FloorPlan.Rect p1, long p2, Wgs84 p3) { fields(p0).put("FloorPlan_Rect_center", copy(p2)); }
  public static long FloorPlan_Rect_topLeft_get(long p0, FloorPlan.Rect p1) { return sub(p0, "FloorPlan_Rect_topLeft"); }
  public static void FloorPlan_Rect_topLeft_set(long p0, FloorPlan.Rect p1, long p2, Wgs84 p3) { fields(p0).put("FloorPlan_Rect_topLeft", copy(p2)); }
  public static long FloorPlan_Rect_topRight_get(long p0, FloorPlan.Rect p1) { return sub(p0, "FloorPlan_Rect_topRight"); }
  public static void FloorPlan_Rect_topRight_set(long p0, FloorPlan.Rect p1, long p2, Wgs84 p3) { fields(p0).put("FloorPlan_Rect_topRight", copy(p2)); }
  public static long FloorPlan_floorAltitude_get(long p0, FloorPlan p1) { return sub(p0, "FloorPlan_floorAltitude"); }
  public static void FloorPlan_floorAltitude_set(long p0, FloorPlan p1, long p2, FloorPlan.OptionalFloat p3) { fields(p0).put("FloorPlan_floorAltitude", copy(p2)); }
  public static int FloorPlan_floorNumber_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_floorNumber", 0); }
  public static void FloorPlan_floorNumber_set(long p0, FloorPlan p1, int p2) { fields(p0).put("FloorPlan_floorNumber", p2); }
  public static void FloorPlan_getMapRect(long p0, FloorPlan p1, long p2, FloorPlan.Rect p3) {}
  public static double FloorPlan_heightMeters_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_heightMeters", 0d); }
  public static void FloorPlan_heightMeters_set(long p0, FloorPlan p1, double p2) { fields(p0).put("FloorPlan_heightMeters", p2); }
  public static String FloorPlan_id_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_id", ""); }
  public static void FloorPlan_id_set(long p0, FloorPlan p1, String p2) { fields(p0).put("FloorPlan_id", p2); }
  public static long FloorPlan_imageHeight_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_imageHeight", 0L); }
  public static void FloorPlan_imageHeight_set(long p0, FloorPlan p1, long p2) { fields(p0).put("FloorPlan_imageHeight", p2); }
  public static String FloorPlan_imageUrl_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_imageUrl", ""); }
  public static void FloorPlan_imageUrl_set(long p0, FloorPlan p1, String p2) { fields(p0).put("FloorPlan_imageUrl", p2); }
  public static long FloorPlan_imageWidth_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_imageWidth", 0L); }
  public static void FloorPlan_imageWidth_set(long p0, FloorPlan p1, long p2) { fields(p0).put("FloorPlan_imageWidth", p2); }
  public static double FloorPlan_meters2pixels(long p0, FloorPlan p1, double p2) { return 0d; }
  public static String FloorPlan_name_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_name", ""); }
  public static void FloorPlan_name_set(long p0, FloorPlan p1, String p2) { fields(p0).put("FloorPlan_name", p2); }
  public static long FloorPlan_pixelToWgs_get(long p0, FloorPlan p1) { return sub(p0, "FloorPlan_pixelToWgs"); }
  public static void FloorPlan_pixelToWgs_set(long p0, FloorPlan p1, long p2, DoubleArray6 p3) { fields(p0).put("FloorPlan_pixelToWgs", copy(p2)); }
  public static double FloorPlan_pixels2meters(long p0, FloorPlan p1, double p2) { return 0d; }
  public static double FloorPlan_rotation_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_rotation", 0d); }
  public static void FloorPlan_rotation_set(long p0, FloorPlan p1, double p2) { fields(p0).put("FloorPlan_rotation", p2); }
  public static long FloorPlan_wgsToPixel_get(long p0, FloorPlan p1) { return sub(p0, "FloorPlan_wgsToPixel"); }
  public static void FloorPlan_wgsToPixel_set(long p0, FloorPlan p1, long p2, DoubleArray6 p3) { fields(p0).put("FloorPlan_wgsToPixel", copy(p2)); }
  public static double FloorPlan_widthMeters_get(long p0, FloorPlan p1) { return get(p0, "FloorPlan_widthMeters", 0d); }
  public static void FloorPlan_widthMeters_set(long p0, FloorPlan p1, double p2) { fields(p0).put("FloorPlan_widthMeters", p2); }
  public static long GeofenceList_capacity(long p0, GeofenceList p1) { return list(p0).size(); }
  public static void GeofenceList_clear(long p0, GeofenceList p1) { list(p0).clear(); }
  public static void GeofenceList_doAdd__SWIG_0(long p0, GeofenceList p1, long p2, Geofence p3) { list(p0).add(copy(p2)); }
  public static void GeofenceList_doAdd__SWIG_1(long p0, GeofenceList p1, int p2, long p3, Geofence p4) { list(p0).add(p2, copy(p3)); }
  public static long GeofenceList_doGet(long p0, GeofenceList p1, int p2) { return (Long) list(p0).get(p2); }
  public static long GeofenceList_doRemove(long p0, GeofenceList p1, int p2) { return (Long) list(p0).remove(p2); }
  public static void GeofenceList_doRemoveRange(long p0, GeofenceList p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static long GeofenceList_doSet(long p0, GeofenceList p1, int p2, long p3, Geofence p4) { return (Long) list(p0).set(p2, copy(p3)); }
  public static int GeofenceList_doSize(long p0, GeofenceList p1) { return list(p0).size(); }
  public static boolean GeofenceList_isEmpty(long p0, GeofenceList p1) { return list(p0).isEmpty(); }
  public static void GeofenceList_reserve(long p0, GeofenceList p1, long p2) {}
  public static boolean Geofence_OptionalInt_hasValue_get(long p0, Geofence.OptionalInt p1) { return get(p0, "Geofence_OptionalInt_hasValue", false); }
  public static void Geofence_OptionalInt_hasValue_set(long p0, Geofence.OptionalInt p1, boolean p2) { fields(p0).put("Geofence_OptionalInt_hasValue", p2); }
  public static int Geofence_OptionalInt_value_get(long p0, Geofence.OptionalInt p1) { return get(p0, "Geofence_OptionalInt_value", 0); }
  public static void Geofence_OptionalInt_value_set(long p0, Geofence.OptionalInt p1, int p2) { fields(p0).put("Geofence_OptionalInt_value", p2); }
  public static long Geofence_coordinate_get(long p0, Geofence p1) { return sub(p0, "Geofence_coordinate"); }
  public static void Geofence_coordinate_set(long p0, Geofence p1, long p2, Wgs84 p3) { fields(p0).put("Geofence_coordinate", copy(p2)); }
  public static long Geofence_edges_get(long p0, Geofence p1) { return sub(p0, "Geofence_edges"); }
  public static void Geofence_edges_set(long p0, Geofence p1, long p2, CoordinateList p3) { fields(p0).put("Geofence_edges", copy(p2)); }
  public static long Geofence_floorNumber_get(long p0, Geofence p1) { return sub(p0, "Geofence_floorNumber"); }
  public static void Geofence_floorNumber_set(long p0, Geofence p1, long p2, Geofence.OptionalInt p3) { fields(p0).put("Geofence_floorNumber", copy(p2)); }
  public static String Geofence_id_get(long p0, Geofence p1) { return get(p0, "Geofence_id", ""); }
  public static void Geofence_id_set(long p0, Geofence p1, String p2) { fields(p0).put("Geofence_id", p2); }
  public static boolean Geofence_isDynamic_get(long p0, Geofence p1) { return get(p0, "Geofence_isDynamic", false); }
  public static void Geofence_isDynamic_set(long p0, Geofence p1, boolean p2) { fields(p0).put("Geofence_isDynamic", p2); }
  public static String Geofence_name_get(long p0, Geofence p1) { return get(p0, "Geofence_name", ""); }
  public static void Geofence_name_set(long p0, Geofence p1, String p2) { fields(p0).put("Geofence_name", p2); }
  public static String Geofence_payload_get(long p0, Geofence p1) { return get(p0, "Geofence_payload", ""); }
  public static void Geofence_payload_set(long p0, Geofence p1, String p2) { fields(p0).put("Geofence_payload", p2); }
  public static boolean Geofence_poi_get(long p0, Geofence p1) { return get(p0, "Geofence_poi", false); }
  public static void Geofence_poi_set(long p0, Geofence p1, boolean p2) { fields(p0).put("Geofence_poi", p2); }
  public static String Geofence_venueId_get(long p0, Geofence p1) { return get(p0, "Geofence_venueId", ""); }
  public static void Geofence_venueId_set(long p0, Geofence p1, String p2) { fields(p0).put("Geofence_venueId", p2); }
  public static long GroundTruth_coordinate_get(long p0, GroundTruth p1) { return sub(p0, "GroundTruth_coordinate"); }
  public static void GroundTruth_coordinate_set(long p0, GroundTruth p1, long p2, Wgs84 p3) { fields(p0).put("GroundTruth_coordinate", copy(p2)); }
  public static int GroundTruth_floor_get(long p0, GroundTruth p1) { return get(p0, "GroundTruth_floor", 0); }
  public static void GroundTruth_floor_set(long p0, GroundTruth p1, int p2) { fields(p0).put("GroundTruth_floor", p2); }
  public static boolean GroundTruth_outdoors_get(long p0, GroundTruth p1) { return get(p0, "GroundTruth_outdoors", false); }
  public static void GroundTruth_outdoors_set(long p0, GroundTruth p1, boolean p2) { fields(p0).put("GroundTruth_outdoors", p2); }
  public static int IMUStatus_accuracy_get(long p0, IMUStatus p1) { return get(p0, "IMUStatus_accuracy", 0); }
  public static void IMUStatus_accuracy_set(long p0, IMUStatus p1, int p2) { fields(p0).put("IMUStatus_accuracy", p2); }
  public static int IMUStatus_sensor_get(long p0, IMUStatus p1) { return get(p0, "IMUStatus_sensor", 0); }
  public static void IMUStatus_sensor_set(long p0, IMUStatus p1, int p2) { fields(p0).put("IMUStatus_sensor", p2); }
  public static long IntList_capacity(long p0, IntList p1) { return list(p0).size(); }
  public static void IntList_clear(long p0, IntList p1) { list(p0).clear(); }
  public static void IntList_doAdd__SWIG_0(long p0, IntList p1, int p2) { list(p0).add(p2); }
  public static void IntList_doAdd__SWIG_1(long p0, IntList p1, int p2, int p3) { list(p0).add(p2, p3); }
  public static int IntList_doGet(long p0, IntList p1, int p2) { return (Integer) list(p0).get(p2); }
  public static int IntList_doRemove(long p0, IntList p1, int p2) { return (Integer) list(p0).remove(p2); }
  public static void IntList_doRemoveRange(long p0, IntList p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static int IntList_doSet(long p0, IntList p1, int p2, int p3) { return (Integer) list(p0).set(p2, p3); }
  public static int IntList_doSize(long p0, IntList p1) { return list(p0).size(); }
  public static boolean IntList_isEmpty(long p0, IntList p1) { return list(p0).isEmpty(); }
  public static void IntList_reserve(long p0, IntList p1, long p2) {}
  public static long KeyValueList_capacity(long p0, KeyValueList p1) { return list(p0).size(); }
  public static void KeyValueList_clear(long p0, KeyValueList p1) { list(p0).clear(); }
  public static void KeyValueList_doAdd__SWIG_0(long p0, KeyValueList p1, long p2, KeyValuePair p3) { list(p0).add(copy(p2)); }
  public static void KeyValueList_doAdd__SWIG_1(long p0, KeyValueList p1, int p2, long p3, KeyValuePair p4) { list(p0).add(p2, copy(p3)); }
  public static long KeyValueList_doGet(long p0, KeyValueList p1, int p2) { return (Long) list(p0).get(p2); }
  public static long KeyValueList_doRemove(long p0, KeyValueList p1, int p2) { return (Long) list(p0).remove(p2); }
  public static void KeyValueList_doRemoveRange(long p0, KeyValueList p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static long KeyValueList_doSet(long p0, KeyValueList p1, int p2, long p3, KeyValuePair p4) { return (Long) list(p0).set(p2, copy(p3)); }
  public static int KeyValueList_doSize(long p0, KeyValueList p1) { return list(p0).size(); }
  public static boolean KeyValueList_isEmpty(long p0, KeyValueList p1) { return list(p0).isEmpty(); }
  public static void KeyValueList_reserve(long p0, KeyValueList p1, long p2) {}
  public static String KeyValuePair_first_get(long p0, KeyValuePair p1) { return get(p0, "KeyValuePair_first", ""); }
  public static void KeyValuePair_first_set(long p0, KeyValuePair p1, String p2) { fields(p0).put("KeyValuePair_first", p2); }
  public static String KeyValuePair_second_get(long p0, KeyValuePair p1) { return get(p0, "KeyValuePair_second", ""); }
  public static void KeyValuePair_second_set(long p0, KeyValuePair p1, String p2) { fields(p0).put("KeyValuePair_second", p2); }
  public static long LatLngFloor_coordinate_get(long p0, LatLngFloor p1) { return sub(p0, "LatLngFloor_coordinate"); }
  public static void LatLngFloor_coordinate_set(long p0, LatLngFloor p1, long p2, Wgs84 p3) { fields(p0).put("LatLngFloor_coordinate", copy(p2)); }
  public static int LatLngFloor_floor_get(long p0, LatLngFloor p1) { return get(p0, "LatLngFloor_floor", 0); }
  public static void LatLngFloor_floor_set(long p0, LatLngFloor p1, int p2) { fields(p0).put("LatLngFloor_floor", p2); }
  public static int LocationInput_NetworkLocationType_unknown_get() { return 0; }
  public static float LocationInput_accuracy_get(long p0, LocationInput p1) { return get(p0, "LocationInput_accuracy", 0f); }
  public static void LocationInput_accuracy_set(long p0, LocationInput p1, float p2) { fields(p0).put("LocationInput_accuracy", p2); }
  public static long LocationInput_altitude_get(long p0, LocationInput p1) { return sub(p0, "LocationInput_altitude"); }
  public static void LocationInput_altitude_set(long p0, LocationInput p1, long p2, OptionalFloat p3) { fields(p0).put("LocationInput_altitude", copy(p2)); }
  public static float LocationInput_bearing_get(long p0, LocationInput p1) { return get(p0, "LocationInput_bearing", 0f); }
  public static void LocationInput_bearing_set(long p0, LocationInput p1, float p2) { fields(p0).put("LocationInput_bearing", p2); }
  public static long LocationInput_coordinate_get(long p0, LocationInput p1) { return sub(p0, "LocationInput_coordinate"); }
  public static void LocationInput_coordinate_set(long p0, LocationInput p1, long p2, Wgs84 p3) { fields(p0).put("LocationInput_coordinate", copy(p2)); }
  public static long LocationInput_floor_get(long p0, LocationInput p1) { return sub(p0, "LocationInput_floor"); }
  public static void LocationInput_floor_set(long p0, LocationInput p1, long p2, OptionalInt p3) { fields(p0).put("LocationInput_floor", copy(p2)); }
  public static int LocationInput_networkLocationType_get(long p0, LocationInput p1) { return get(p0, "LocationInput_networkLocationType", 0); }
  public static void LocationInput_networkLocationType_set(long p0, LocationInput p1, int p2) { fields(p0).put("LocationInput_networkLocationType", p2); }
  public static int LocationInput_provider_get(long p0, LocationInput p1) { return get(p0, "LocationInput_provider", 0); }
  public static void LocationInput_provider_set(long p0, LocationInput p1, int p2) { fields(p0).put("LocationInput_provider", p2); }
  public static long LocationInput_satelliteCount_get(long p0, LocationInput p1) { return sub(p0, "LocationInput_satelliteCount"); }
  public static void LocationInput_satelliteCount_set(long p0, LocationInput p1, long p2, OptionalInt p3) { fields(p0).put("LocationInput_satelliteCount", copy(p2)); }
  public static long LocationInput_speed_get(long p0, LocationInput p1) { return sub(p0, "LocationInput_speed"); }
  public static void LocationInput_speed_set(long p0, LocationInput p1, long p2, OptionalFloat p3) { fields(p0).put("LocationInput_speed", copy(p2)); }
  public static long LocationInput_timestamp_get(long p0, LocationInput p1) { return get(p0, "LocationInput_timestamp", 0L); }
  public static void LocationInput_timestamp_set(long p0, LocationInput p1, long p2) { fields(p0).put("LocationInput_timestamp", p2); }
  public static long LocationInput_verticalAccuracy_get(long p0, LocationInput p1) { return sub(p0, "LocationInput_verticalAccuracy"); }
  public static void LocationInput_verticalAccuracy_set(long p0, LocationInput p1, long p2, OptionalFloat p3) { fields(p0).put("LocationInput_verticalAccuracy", copy(p2)); }
  public static float Location_accuracy_get(long p0, Location p1) { return get(p0, "Location_accuracy", 0f); }
  public static void Location_accuracy_set(long p0, Location p1, float p2) { fields(p0).put("Location_accuracy", p2); }
  public static float Location_bearing_get(long p0, Location p1) { return get(p0, "Location_bearing", 0f); }
  public static void Location_bearing_set(long p0, Location p1, float p2) { fields(p0).put("Location_bearing", p2); }
  public static long Location_coordinate_get(long p0, Location p1) { return sub(p0, "Location_coordinate"); }
  public static void Location_coordinate_set(long p0, Location p1, long p2, Wgs84 p3) { fields(p0).put("Location_coordinate", copy(p2)); }
  public static float Location_floorCertainty_get(long p0, Location p1) { return get(p0, "Location_floorCertainty", 0f); }
  public static void Location_floorCertainty_set(long p0, Location p1, float p2) { fields(p0).put("Location_floorCertainty", p2); }
  public static int Location_floor_get(long p0, Location p1) { return get(p0, "Location_floor", 0); }
  public static void Location_floor_set(long p0, Location p1, int p2) { fields(p0).put("Location_floor", p2); }
  public static long OptionalAndroidPowerSaveMode_checked(long p0, OptionalAndroidPowerSaveMode p1) {
    if (!get(p0, "exists", false)) throw new IllegalStateException("empty optional");
    return get(p0, "value", 0L);
  }
  public static boolean OptionalAndroidPowerSaveMode_exists(long p0, OptionalAndroidPowerSaveMode p1) { return get(p0, "exists", false); }
  public static long OptionalAndroidPowerSaveMode_maybe(long p0, OptionalAndroidPowerSaveMode p1, long p2, PowerSaveMode.AndroidPowerSave p3) { return get(p0, "exists", false) ? get(p0, "value", 0L) : p2; }
  public static void OptionalAndroidPowerSaveMode_reset(long p0, OptionalAndroidPowerSaveMode p1) { fields(p0).put("exists", false); }
  public static void OptionalAndroidPowerSaveMode_set__SWIG_0(long p0, OptionalAndroidPowerSaveMode p1, long p2, PowerSaveMode.AndroidPowerSave p3, boolean p4) { fields(p0).put("value", p2); fields(p0).put("exists", p4); }
  public static void OptionalAndroidPowerSaveMode_set__SWIG_1(long p0, OptionalAndroidPowerSaveMode p1, long p2, PowerSaveMode.AndroidPowerSave p3) { fields(p0).put("value", copy(p2)); fields(p0).put("exists", true); }
  public static long OptionalAndroidPowerSaveMode_unchecked(long p0, OptionalAndroidPowerSaveMode p1) { return get(p0, "value", 0L); }
  public static long OptionalFentelinTags_checked(long p0, OptionalFentelinTags p1) {
    if (!get(p0, "exists", false)) throw new IllegalStateException("empty optional");
    return get(p0, "value", 0L);
  }
  public static boolean OptionalFentelinTags_exists(long p0, OptionalFentelinTags p1) { return get(p0, "exists", false); }
  public static long OptionalFentelinTags_maybe(long p0, OptionalFentelinTags p1, long p2, FentelinTags p3) { return get(p0, "exists", false) ? get(p0, "value", 0L) : p2; }
  public static void OptionalFentelinTags_reset(long p0, OptionalFentelinTags p1) { fields(p0).put("exists", false); }
  public static void OptionalFentelinTags_set__SWIG_0(long p0, OptionalFentelinTags p1, long p2, FentelinTags p3, boolean p4) { fields(p0).put("value", p2); fields(p0).put("exists", p4); }
  public static void OptionalFentelinTags_set__SWIG_1(long p0, OptionalFentelinTags p1, long p2, FentelinTags p3) { fields(p0).put("value", copy(p2)); fields(p0).put("exists", true); }
  public static long OptionalFentelinTags_unchecked(long p0, OptionalFentelinTags p1) { return get(p0, "value", 0L); }
  public static float OptionalFloat_checked(long p0, OptionalFloat p1) {
    if (!get(p0, "exists", false)) throw new IllegalStateException("empty optional");
    return get(p0, "value", 0f);
  }
  public static boolean OptionalFloat_exists(long p0, OptionalFloat p1) { return get(p0, "exists", false); }
  public static float OptionalFloat_maybe(long p0, OptionalFloat p1, float p2) { return get(p0, "exists", false) ? get(p0, "value", 0f) : p2; }
  public static void OptionalFloat_reset(long p0, OptionalFloat p1) { fields(p0).put("exists", false); }
  public static void OptionalFloat_set__SWIG_0(long p0, OptionalFloat p1, float p2, boolean p3) { fields(p0).put("value", p2); fields(p0).put("exists", p3); }
  public static void OptionalFloat_set__SWIG_1(long p0, OptionalFloat p1, float p2) { fields(p0).put("value", p2); fields(p0).put("exists", true); }
  public static float OptionalFloat_unchecked(long p0, OptionalFloat p1) { return get(p0, "value", 0f); }
  public static int OptionalInt_checked(long p0, OptionalInt p1) {
    if (!get(p0, "exists", false)) throw new IllegalStateException("empty optional");
    return get(p0, "value", 0);
  }
  public static boolean OptionalInt_exists(long p0, OptionalInt p1) { return get(p0, "exists", false); }
  public static int OptionalInt_maybe(long p0, OptionalInt p1, int p2) { return get(p0, "exists", false) ? get(p0, "value", 0) : p2; }
  public static void OptionalInt_reset(long p0, OptionalInt p1) { fields(p0).put("exists", false); }
  public static void OptionalInt_set__SWIG_0(long p0, OptionalInt p1, int p2, boolean p3) { fields(p0).put("value", p2); fields(p0).put("exists", p3); }
  public static void OptionalInt_set__SWIG_1(long p0, OptionalInt p1, int p2) { fields(p0).put("value", p2); fields(p0).put("exists", true); }
  public static int OptionalInt_unchecked(long p0, OptionalInt p1) { return get(p0, "value", 0); }
  public static long OptionalVector3f_checked(long p0, OptionalVector3f p1) {
    if (!get(p0, "exists", false)) throw new IllegalStateException("empty optional");
    return get(p0, "value", 0L);
  }
  public static boolean OptionalVector3f_exists(long p0, OptionalVector3f p1) { return get(p0, "exists", false); }
  public static long OptionalVector3f_maybe(long p0, OptionalVector3f p1, long p2, Vector3f p3) { return get(p0, "exists", false) ? get(p0, "value", 0L) : p2; }
  public static void OptionalVector3f_reset(long p0, OptionalVector3f p1) { fields(p0).put("exists", false); }
  public static void OptionalVector3f_set__SWIG_0(long p0, OptionalVector3f p1, long p2, Vector3f p3, boolean p4) { fields(p0).put("value", p2); fields(p0).put("exists", p4); }
  public static void OptionalVector3f_set__SWIG_1(long p0, OptionalVector3f p1, long p2, Vector3f p3) { fields(p0).put("value", copy(p2)); fields(p0).put("exists", true); }
  public static long OptionalVector3f_unchecked(long p0, OptionalVector3f p1) { return get(p0, "value", 0L); }
  public static void Outputs_onArCameraToWorldMatrix(long p0, Outputs p1, long p2, FloatArray16 p3) {}
  public static void Outputs_onArSessionCreate(long p0, Outputs p1, String p2) {}
  public static void Outputs_onArUpdate(long p0, Outputs p1, long p2, ArTransforms p3) {}
  public static void Outputs_onAvailability(long p0, Outputs p1, int p2) {}
  public static void Outputs_onHeadingChange(long p0, Outputs p1, double p2) {}
  public static void Outputs_onLocation(long p0, Outputs p1, long p2, Location p3) {}
  public static void Outputs_onOrientationChange(long p0, Outputs p1, long p2, DoubleArray4 p3) {}
  public static void Outputs_onRegionChange(long p0, Outputs p1, long p2, Region p3, boolean p4) {}
  public static void Outputs_onRequestFentelin(long p0, Outputs p1, long p2, LatLngFloor p3, long p4, OptionalFentelinTags p5) {}
  public static void Outputs_onRoute(long p0, Outputs p1, long p2, Route p3) {}
  public static void Outputs_onStopFentelin(long p0, Outputs p1) {}
  public static void Outputs_setSource(long p0, Outputs p1, long p2, Sdk p3) {}
  public static String OverrideParameter_name_get(long p0, OverrideParameter p1) { return get(p0, "OverrideParameter_name", ""); }
  public static void OverrideParameter_name_set(long p0, OverrideParameter p1, String p2) { fields(p0).put("OverrideParameter_name", p2); }
  public static String OverrideParameter_type_get(long p0, OverrideParameter p1) { return get(p0, "OverrideParameter_type", ""); }
  public static void OverrideParameter_type_set(long p0, OverrideParameter p1, String p2) { fields(p0).put("OverrideParameter_type", p2); }
  public static String OverrideParameter_value_get(long p0, OverrideParameter p1) { return get(p0, "OverrideParameter_value", ""); }
  public static void OverrideParameter_value_set(long p0, OverrideParameter p1, String p2) { fields(p0).put("OverrideParameter_value", p2); }
  public static boolean PlatformLocationStatus_Status_available_get(long p0, PlatformLocationStatus.Status p1) { return get(p0, "PlatformLocationStatus_Status_available", false); }
  public static void PlatformLocationStatus_Status_available_set(long p0, PlatformLocationStatus.Status p1, boolean p2) { fields(p0).put("PlatformLocationStatus_Status_available", p2); }
  public static int PlatformLocationStatus_Status_reason_get(long p0, PlatformLocationStatus.Status p1) { return get(p0, "PlatformLocationStatus_Status_reason", 0); }
  public static void PlatformLocationStatus_Status_reason_set(long p0, PlatformLocationStatus.Status p1, int p2) { fields(p0).put("PlatformLocationStatus_Status_reason", p2); }
  public static boolean PlatformLocationStatus_available_get(long p0, PlatformLocationStatus p1) { return get(p0, "PlatformLocationStatus_available", false); }
  public static void PlatformLocationStatus_available_set(long p0, PlatformLocationStatus p1, boolean p2) { fields(p0).put("PlatformLocationStatus_available", p2); }
  public static long PlatformLocationStatus_fusedStatus_get(long p0, PlatformLocationStatus p1) { return sub(p0, "PlatformLocationStatus_fusedStatus"); }
  public static void PlatformLocationStatus_fusedStatus_set(long p0, PlatformLocationStatus p1, long p2, PlatformLocationStatus.Status p3) { fields(p0).put("PlatformLocationStatus_fusedStatus", copy(p2)); }
  public static long PlatformLocationStatus_gpsStatus_get(long p0, PlatformLocationStatus p1) { return sub(p0, "PlatformLocationStatus_gpsStatus"); }
  public static void PlatformLocationStatus_gpsStatus_set(long p0, PlatformLocationStatus p1, long p2, PlatformLocationStatus.Status p3) { fields(p0).put("PlatformLocationStatus_gpsStatus", copy(p2)); }
  public static long PlatformLocationStatus_networkStatus_get(long p0, PlatformLocationStatus p1) { return sub(p0, "PlatformLocationStatus_networkStatus"); }
  public static void PlatformLocationStatus_networkStatus_set(long p0, PlatformLocationStatus p1, long p2, PlatformLocationStatus.Status p3) { fields(p0).put("PlatformLocationStatus_networkStatus", copy(p2)); }
  public static int PositioningMode_CART_MODE_get() { return 3; }
  public static int PositioningMode_HIGH_ACCURACY_get() { return 1; }
  public static int PositioningMode_LOW_POWER_get() { return 2; }
  public static int PositioningMode_OFF_get() { return 0; }
  public static int PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_ALL_DISABLED_WHEN_SCREEN_OFF_get() { return 2; }
  public static int PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_FOREGROUND_ONLY_get() { return 3; }
  public static int PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_GPS_DISABLED_WHEN_SCREEN_OFF_get() { return 1; }
  public static int PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_NO_CHANGE_get() { return 0; }
  public static int PowerSaveMode_AndroidPowerSave_LocationPowerSaveMode_THROTTLE_REQUESTS_WHEN_SCREEN_OFF_get() { return 4; }
  public static boolean PowerSaveMode_AndroidPowerSave_backgroundRestricted_get(long p0, PowerSaveMode.AndroidPowerSave p1) { return get(p0, "PowerSaveMode_AndroidPowerSave_backgroundRestricted", false); }
  public static void PowerSaveMode_AndroidPowerSave_backgroundRestricted_set(long p0, PowerSaveMode.AndroidPowerSave p1, boolean p2) { fields(p0).put("PowerSaveMode_AndroidPowerSave_backgroundRestricted", p2); }
  public static boolean PowerSaveMode_AndroidPowerSave_ignoringBatteryOptimizations_get(long p0, PowerSaveMode.AndroidPowerSave p1) { return get(p0, "PowerSaveMode_AndroidPowerSave_ignoringBatteryOptimizations", false); }
  public static void PowerSaveMode_AndroidPowerSave_ignoringBatteryOptimizations_set(long p0, PowerSaveMode.AndroidPowerSave p1, boolean p2) { fields(p0).put("PowerSaveMode_AndroidPowerSave_ignoringBatteryOptimizations", p2); }
  public static int PowerSaveMode_AndroidPowerSave_locationMode_get(long p0, PowerSaveMode.AndroidPowerSave p1) { return get(p0, "PowerSaveMode_AndroidPowerSave_locationMode", 0); }
  public static void PowerSaveMode_AndroidPowerSave_locationMode_set(long p0, PowerSaveMode.AndroidPowerSave p1, int p2) { fields(p0).put("PowerSaveMode_AndroidPowerSave_locationMode", p2); }
  public static boolean PowerSaveMode_AndroidPowerSave_lowPowerStandby_get(long p0, PowerSaveMode.AndroidPowerSave p1) { return get(p0, "PowerSaveMode_AndroidPowerSave_lowPowerStandby", false); }
  public static void PowerSaveMode_AndroidPowerSave_lowPowerStandby_set(long p0, PowerSaveMode.AndroidPowerSave p1, boolean p2) { fields(p0).put("PowerSaveMode_AndroidPowerSave_lowPowerStandby", p2); }
  public static long PowerSaveMode_android_get(long p0, PowerSaveMode p1) { return sub(p0, "PowerSaveMode_android"); }
  public static void PowerSaveMode_android_set(long p0, PowerSaveMode p1, long p2, OptionalAndroidPowerSaveMode p3) { fields(p0).put("PowerSaveMode_android", copy(p2)); }
  public static boolean PowerSaveMode_enabled_get(long p0, PowerSaveMode p1) { return get(p0, "PowerSaveMode_enabled", false); }
  public static void PowerSaveMode_enabled_set(long p0, PowerSaveMode p1, boolean p2) { fields(p0).put("PowerSaveMode_enabled", p2); }
  public static long RadioNode_capacity(long p0, RadioNode p1) { return list(p0).size(); }
  public static void RadioNode_clear(long p0, RadioNode p1) { list(p0).clear(); }
  public static void RadioNode_doAdd__SWIG_0(long p0, RadioNode p1, long p2, Radio p3) { list(p0).add(copy(p2)); }
  public static void RadioNode_doAdd__SWIG_1(long p0, RadioNode p1, int p2, long p3, Radio p4) { list(p0).add(p2, copy(p3)); }
  public static long RadioNode_doGet(long p0, RadioNode p1, int p2) { return (Long) list(p0).get(p2); }
  public static long RadioNode_doRemove(long p0, RadioNode p1, int p2) { return (Long) list(p0).remove(p2); }
  public static void RadioNode_doRemoveRange(long p0, RadioNode p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static long RadioNode_doSet(long p0, RadioNode p1, int p2, long p3, Radio p4) { return (Long) list(p0).set(p2, copy(p3)); }
  public static int RadioNode_doSize(long p0, RadioNode p1) { return list(p0).size(); }
  public static boolean RadioNode_isEmpty(long p0, RadioNode p1) { return list(p0).isEmpty(); }
  public static void RadioNode_reserve(long p0, RadioNode p1, long p2) {}
  public static String Radio_address_get(long p0, Radio p1) { return get(p0, "Radio_address", ""); }
  public static void Radio_address_set(long p0, Radio p1, String p2) { fields(p0).put("Radio_address", p2); }
  public static long Radio_hwAddress_get(long p0, Radio p1) { return get(p0, "Radio_hwAddress", 0L); }
  public static void Radio_hwAddress_set(long p0, Radio p1, long p2) { fields(p0).put("Radio_hwAddress", p2); }
  public static long Radio_major_get(long p0, Radio p1) { return get(p0, "Radio_major", 0L); }
  public static void Radio_major_set(long p0, Radio p1, long p2) { fields(p0).put("Radio_major", p2); }
  public static long Radio_minor_get(long p0, Radio p1) { return get(p0, "Radio_minor", 0L); }
  public static void Radio_minor_set(long p0, Radio p1, long p2) { fields(p0).put("Radio_minor", p2); }
  public static long Radio_offsets_get(long p0, Radio p1) { return sub(p0, "Radio_offsets"); }
  public static void Radio_offsets_set(long p0, Radio p1, long p2, IntList p3) { fields(p0).put("Radio_offsets", copy(p2)); }
  public static long Radio_rawServiceData_get(long p0, Radio p1) { return sub(p0, "Radio_rawServiceData"); }
  public static void Radio_rawServiceData_set(long p0, Radio p1, long p2, ByteArray p3) { fields(p0).put("Radio_rawServiceData", copy(p2)); }
  public static long Radio_rssi_get(long p0, Radio p1) { return sub(p0, "Radio_rssi"); }
  public static void Radio_rssi_set(long p0, Radio p1, long p2, IntList p3) { fields(p0).put("Radio_rssi", copy(p2)); }
  public static boolean Radio_rttCapable_get(long p0, Radio p1) { return get(p0, "Radio_rttCapable", false); }
  public static void Radio_rttCapable_set(long p0, Radio p1, boolean p2) { fields(p0).put("Radio_rttCapable", p2); }
  public static int Radio_txpower_get(long p0, Radio p1) { return get(p0, "Radio_txpower", 0); }
  public static void Radio_txpower_set(long p0, Radio p1, int p2) { fields(p0).put("Radio_txpower", p2); }
  public static int Radio_type_get(long p0, Radio p1) { return get(p0, "Radio_type", 0); }
  public static void Radio_type_set(long p0, Radio p1, int p2) { fields(p0).put("Radio_type", p2); }
  public static long RangingResultList_capacity(long p0, RangingResultList p1) { return list(p0).size(); }
  public static void RangingResultList_clear(long p0, RangingResultList p1) { list(p0).clear(); }
  public static void RangingResultList_doAdd__SWIG_0(long p0, RangingResultList p1, long p2, RangingResult p3) { list(p0).add(copy(p2)); }
  public static void RangingResultList_doAdd__SWIG_1(long p0, RangingResultList p1, int p2, long p3, RangingResult p4) { list(p0).add(p2, copy(p3)); }
  public static long RangingResultList_doGet(long p0, RangingResultList p1, int p2) { return (Long) list(p0).get(p2); }
  public static long RangingResultList_doRemove(long p0, RangingResultList p1, int p2) { return (Long) list(p0).remove(p2); }
  public static void RangingResultList_doRemoveRange(long p0, RangingResultList p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static long RangingResultList_doSet(long p0, RangingResultList p1, int p2, long p3, RangingResult p4) { return (Long) list(p0).set(p2, copy(p3)); }
  public static int RangingResultList_doSize(long p0, RangingResultList p1) { return list(p0).size(); }
  public static boolean RangingResultList_isEmpty(long p0, RangingResultList p1) { return list(p0).isEmpty(); }
  public static void RangingResultList_reserve(long p0, RangingResultList p1, long p2) {}
  public static String RangingResult_address_get(long p0, RangingResult p1) { return get(p0, "RangingResult_address", ""); }
  public static void RangingResult_address_set(long p0, RangingResult p1, String p2) { fields(p0).put("RangingResult_address", p2); }
  public static int RangingResult_distanceMm_get(long p0, RangingResult p1) { return get(p0, "RangingResult_distanceMm", 0); }
  public static void RangingResult_distanceMm_set(long p0, RangingResult p1, int p2) { fields(p0).put("RangingResult_distanceMm", p2); }
  public static int RangingResult_distanceStdDevMm_get(long p0, RangingResult p1) { return get(p0, "RangingResult_distanceStdDevMm", 0); }
  public static void RangingResult_distanceStdDevMm_set(long p0, RangingResult p1, int p2) { fields(p0).put("RangingResult_distanceStdDevMm", p2); }
  public static int RangingResult_numAttempted_get(long p0, RangingResult p1) { return get(p0, "RangingResult_numAttempted", 0); }
  public static void RangingResult_numAttempted_set(long p0, RangingResult p1, int p2) { fields(p0).put("RangingResult_numAttempted", p2); }
  public static int RangingResult_numSuccessful_get(long p0, RangingResult p1) { return get(p0, "RangingResult_numSuccessful", 0); }
  public static void RangingResult_numSuccessful_set(long p0, RangingResult p1, int p2) { fields(p0).put("RangingResult_numSuccessful", p2); }
  public static int RangingResult_offset_get(long p0, RangingResult p1) { return get(p0, "RangingResult_offset", 0); }
  public static void RangingResult_offset_set(long p0, RangingResult p1, int p2) { fields(p0).put("RangingResult_offset", p2); }
  public static int RangingResult_rssi_get(long p0, RangingResult p1) { return get(p0, "RangingResult_rssi", 0); }
  public static void RangingResult_rssi_set(long p0, RangingResult p1, int p2) { fields(p0).put("RangingResult_rssi", p2); }
  public static long Region_floorPlan_get(long p0, Region p1) { return sub(p0, "Region_floorPlan"); }
  public static void Region_floorPlan_set(long p0, Region p1, long p2, FloorPlan p3) { fields(p0).put("Region_floorPlan", copy(p2)); }
  public static long Region_geofence_get(long p0, Region p1) { return sub(p0, "Region_geofence"); }
  public static void Region_geofence_set(long p0, Region p1, long p2, Geofence p3) { fields(p0).put("Region_geofence", copy(p2)); }
  public static int Region_type_get(long p0, Region p1) { return get(p0, "Region_type", 0); }
  public static void Region_type_set(long p0, Region p1, int p2) { fields(p0).put("Region_type", p2); }
  public static long Region_venue_get(long p0, Region p1) { return sub(p0, "Region_venue"); }
  public static void Region_venue_set(long p0, Region p1, long p2, Venue p3) { fields(p0).put("Region_venue", copy(p2)); }
  public static long Request_headers_get(long p0, Request p1) { return sub(p0, "Request_headers"); }
  public static void Request_headers_set(long p0, Request p1, long p2, KeyValueList p3) { fields(p0).put("Request_headers", copy(p2)); }
  public static String Request_method_get(long p0, Request p1) { return get(p0, "Request_method", ""); }
  public static void Request_method_set(long p0, Request p1, String p2) { fields(p0).put("Request_method", p2); }
  public static String Request_url_get(long p0, Request p1) { return get(p0, "Request_url", ""); }
  public static void Request_url_set(long p0, Request p1, String p2) { fields(p0).put("Request_url", p2); }
  public static long RouteLegList_capacity(long p0, RouteLegList p1) { return list(p0).size(); }
  public static void RouteLegList_clear(long p0, RouteLegList p1) { list(p0).clear(); }
  public static void RouteLegList_doAdd__SWIG_0(long p0, RouteLegList p1, long p2, Route.Leg p3) { list(p0).add(copy(p2)); }
  public static void RouteLegList_doAdd__SWIG_1(long p0, RouteLegList p1, int p2, long p3, Route.Leg p4) { list(p0).add(p2, copy(p3)); }
  public static long RouteLegList_doGet(long p0, RouteLegList p1, int p2) { return (Long) list(p0).get(p2); }
  public static long RouteLegList_doRemove(long p0, RouteLegList p1, int p2) { return (Long) list(p0).remove(p2); }
  public static void RouteLegList_doRemoveRange(long p0, RouteLegList p1, int p2, int p3) { list(p0).subList(p2, p3).clear(); }
  public static long RouteLegList_doSet(long p0, RouteLegList p1, int p2, long p3, Route.Leg p4) { return (Long) list(p0).set(p2, copy(p3)); }
  public static int RouteLegList_doSize(long p0, RouteLegList p1) { return list(p0).size(); }
  public static boolean RouteLegList_isEmpty(long p0, RouteLegList p1) { return list(p0).isEmpty(); }
  public static void RouteLegList_reserve(long p0, RouteLegList p1, long p2) {}
  public static long Route_Leg_begin_get(long p0, Route.Leg p1) { return sub(p0, "Route_Leg_begin"); }
  public static void Route_Leg_begin_set(long p0, Route.Leg p1, long p2, Route.Point p3) { fields(p0).put("Route_Leg_begin", copy(p2)); }
  public static double Route_Leg_direction_get(long p0, Route.Leg p1) { return get(p0, "Route_Leg_direction", 0d); }
  public static void Route_Leg_direction_set(long p0, Route.Leg p1, double p2) { fields(p0).put("Route_Leg_direction", p2); }
  public static int Route_Leg_edgeIndex_get(long p0, Route.Leg p1) { return get(p0, "Route_Leg_edgeIndex", 0); }
  public static void Route_Leg_edgeIndex_set(long p0, Route.Leg p1, int p2) { fields(p0).put("Route_Leg_edgeIndex", p2); }
  public static long Route_Leg_end_get(long p0, Route.Leg p1) { return sub(p0, "Route_Leg_end"); }
  public static void Route_Leg_end_set(long p0, Route.Leg p1, long p2, Route.Point p3) { fields(p0).put("Route_Leg_end", copy(p2)); }
  public static double Route_Leg_length_get(long p0, Route.Leg p1) { return get(p0, "Route_Leg_length", 0d); }
  public static void Route_Leg_length_set(long p0, Route.Leg p1, double p2) { fields(p0).put("Route_Leg_length", p2); }
  public static long Route_Point_coordinate_get(long p0, Route.Point p1) { return sub(p0, "Route_Point_coordinate"); }
  public static void Route_Point_coordinate_set(long p0, Route.Point p1, long p2, Wgs84 p3) { fields(p0).put("Route_Point_coordinate", copy(p2)); }
  public static int Route_Point_floor_get(long p0, Route.Point p1) { return get(p0, "Route_Point_floor", 0); }
  public static void Route_Point_floor_set(long p0, Route.Point p1, int p2) { fields(p0).put("Route_Point_floor", p2); }
  public static int Route_Point_nodeIndex_get(long p0, Route.Point p1) { return get(p0, "Route_Point_nodeIndex", 0); }
  public static void Route_Point_nodeIndex_set(long p0, Route.Point p1, int p2) { fields(p0).put("Route_Point_nodeIndex", p2); }
  public static int Route_error_get(long p0, Route p1) { return get(p0, "Route_error", 0); }
  public static void Route_error_set(long p0, Route p1, int p2) { fields(p0).put("Route_error", p2); }
  public static long Route_legs_get(long p0, Route p1) { return sub(p0, "Route_legs"); }
  public static void Route_legs_set(long p0, Route p1, long p2, RouteLegList p3) { fields(p0).put("Route_legs", copy(p2)); }
  public static int Sample_ACCURACY_UNKNOWN_get() { return 0; }
  public static int Sample_IMU_MAGNETOMETER_get() { return 0; }
  public static int Sample_accuracy_get(long p0, Sample p1) { return get(p0, "Sample_accuracy", 0); }
  public static void Sample_accuracy_set(long p0, Sample p1, int p2) { fields(p0).put("Sample_accuracy", p2); }
  public static long Sample_bias_get(long p0, Sample p1) { return sub(p0, "Sample_bias"); }
  public static void Sample_bias_set(long p0, Sample p1, long p2, OptionalVector3f p3) { fields(p0).put("Sample_bias", copy(p2)); }
  public static long Sample_tNano_get(long p0, Sample p1) { return get(p0, "Sample_tNano", 0L); }
  public static void Sample_tNano_set(long p0, Sample p1, long p2) { fields(p0).put("Sample_tNano", p2); }
  public static int Sample_type_get(long p0, Sample p1) { return get(p0, "Sample_type", 0); }
  public static void Sample_type_set(long p0, Sample p1, int p2) { fields(p0).put("Sample_type", p2); }
  public static long Sample_vector_get(long p0, Sample p1) { return sub(p0, "Sample_vector"); }
  public static void Sample_vector_set(long p0, Sample p1, long p2, Vector3f p3) { fields(p0).put("Sample_vector", copy(p2)); }
  public static String Sdk_Config_backend_get(long p0, Sdk.Config p1) { return get(p0, "Sdk_Config_backend", ""); }
  public static void Sdk_Config_backend_set(long p0, Sdk.Config p1, String p2) { fields(p0).put("Sdk_Config_backend", p2); }
  public static String Sdk_Config_key_get(long p0, Sdk.Config p1) { return get(p0, "Sdk_Config_key", ""); }
  public static void Sdk_Config_key_set(long p0, Sdk.Config p1, String p2) { fields(p0).put("Sdk_Config_key", p2); }
  public static int Sdk_Config_manualBinlog_get(long p0, Sdk.Config p1) { return get(p0, "Sdk_Config_manualBinlog", 0); }
  public static void Sdk_Config_manualBinlog_set(long p0, Sdk.Config p1, int p2) { fields(p0).put("Sdk_Config_manualBinlog", p2); }
  public static boolean Sdk_Config_useExternalStorage_get(long p0, Sdk.Config p1) { return get(p0, "Sdk_Config_useExternalStorage", false); }
  public static void Sdk_Config_useExternalStorage_set(long p0, Sdk.Config p1, boolean p2) { fields(p0).put("Sdk_Config_useExternalStorage", p2); }
  public static boolean Sdk_addDynamicGeofence(long p0, Sdk p1, long p2, Geofence p3) { return false; }
  public static void Sdk_addExternalBias(long p0, Sdk p1, long p2, Bias p3) {}
  public static double Sdk_bearing(long p0, Wgs84 p1, long p2, Wgs84 p3) { return 0d; }
  public static double Sdk_distance(long p0, Wgs84 p1, long p2, Wgs84 p3) { return 0d; }
  public static byte[] Sdk_finishRecordingBinaryLog(long p0, Sdk p1) { return new byte[0]; }
  public static boolean Sdk_geofenceContainsPoint(long p0, Geofence p1, long p2, Wgs84 p3, int p4) { return false; }
  public static boolean Sdk_isArLoggingEnabled(long p0, Sdk p1) { return false; }
  public static boolean Sdk_isRadioScanCallbackEnabled(long p0, Sdk p1) { return false; }
  public static void Sdk_logArCameraToWorldMatrix(long p0, Sdk p1, long p2, FloatArray16 p3) {}
  public static void Sdk_logArSessionCreate(long p0, Sdk p1, String p2) {}
  public static void Sdk_logExternalRoute(long p0, Sdk p1, long p2, Route p3) {}
  public static void Sdk_removeDynamicGeofence(long p0, Sdk p1, String p2) {}
  public static boolean Sdk_replayFile__SWIG_0(long p0, Sdk p1, String p2, boolean p3) { return false; }
  public static boolean Sdk_replayFile__SWIG_1(long p0, Sdk p1, String p2) { return false; }
  public static void Sdk_requestFentelin(long p0, Sdk p1, long p2, LatLngFloor p3) {}
  public static long Sdk_requestFentelinRoute(long p0, Sdk p1, long p2, LatLngFloor p3, long p4, LatLngFloor p5) { return struct(); }
  public static long Sdk_requestFentelinRouteWithTags(long p0, Sdk p1, long p2, LatLngFloor p3, long p4, LatLngFloor p5, long p6, FentelinTags p7) { return struct(); }
  public static void Sdk_requestFentelinWithTags(long p0, Sdk p1, long p2, LatLngFloor p3, long p4, FentelinTags p5) {}
  public static long Sdk_routeFromJson(String p0) { return struct(); }
  public static void Sdk_setArCameraMatrix(long p0, Sdk p1, long p2, FloatArray16 p3) {}
  public static void Sdk_setArPlanes(long p0, Sdk p1, long p2, ArPlaneList p3) {}
  public static void Sdk_setFloorLock(long p0, Sdk p1, boolean p2, int p3) {}
  public static void Sdk_setGroundTruth(long p0, Sdk p1, long p2, Location p3) {}
  public static void Sdk_setIndoorLock(long p0, Sdk p1, boolean p2) {}
  public static void Sdk_setLocationOutputThresholds(long p0, Sdk p1, float p2, float p3) {}
  public static void Sdk_setLocation__SWIG_0(long p0, Sdk p1, long p2, Location p3, boolean p4) {}
  public static void Sdk_setLocation__SWIG_1(long p0, Sdk p1, long p2, Location p3) {}
  public static void Sdk_setOrientationOutputThresholds(long p0, Sdk p1, float p2, float p3) {}
  public static void Sdk_setPositioningMode(long p0, Sdk p1, int p2) {}
  public static void Sdk_start(long p0, Sdk p1) {}
  public static void Sdk_stopFentelin(long p0, Sdk p1) {}
  public static String Sdk_traceId(long p0, Sdk p1) { return ""; }
  public static String Sdk_version() { return ""; }
  public static long UploadPair_first_get(long p0, UploadPair p1) { return sub(p0, "UploadPair_first"); }
  public static void UploadPair_first_set(long p0, UploadPair p1, long p2, Request p3) { fields(p0).put("UploadPair_first", copy(p2)); }
  public static String UploadPair_second_get(long p0, UploadPair p1) { return get(p0, "UploadPair_second", ""); }
  public static void UploadPair_second_set(long p0, UploadPair p1, String p2) { fields(p0).put("UploadPair_second", p2); }
  public static float Vector3f_x_get(long p0, Vector3f p1) { return get(p0, "Vector3f_x", 0f); }
  public static void Vector3f_x_set(long p0, Vector3f p1, float p2) { fields(p0).put("Vector3f_x", p2); }
  public static float Vector3f_y_get(long p0, Vector3f p1) { return get(p0, "Vector3f_y", 0f); }
  public static void Vector3f_y_set(long p0, Vector3f p1, float p2) { fields(p0).put("Vector3f_y", p2); }
  public static float Vector3f_z_get(long p0, Vector3f p1) { return get(p0, "Vector3f_z", 0f); }
  public static void Vector3f_z_set(long p0, Vector3f p1, float p2) { fields(p0).put("Vector3f_z", p2); }
  public static long Venue_coordinate_get(long p0, Venue p1) { return sub(p0, "Venue_coordinate"); }
  public static void Venue_coordinate_set(long p0, Venue p1, long p2, Wgs84 p3) { fields(p0).put("Venue_coordinate", copy(p2)); }
  public static long Venue_floorplans_get(long p0, Venue p1) { return sub(p0, "Venue_floorplans"); }
  public static void Venue_floorplans_set(long p0, Venue p1, long p2, FloorPlanList p3) { fields(p0).put("Venue_floorplans", copy(p2)); }
  public static long Venue_geofences_get(long p0, Venue p1) { return sub(p0, "Venue_geofences"); }
  public static void Venue_geofences_set(long p0, Venue p1, long p2, GeofenceList p3) { fields(p0).put("Venue_geofences", copy(p2)); }
  public static String Venue_id_get(long p0, Venue p1) { return get(p0, "Venue_id", ""); }
  public static void Venue_id_set(long p0, Venue p1, String p2) { fields(p0).put("Venue_id", p2); }
  public static String Venue_name_get(long p0, Venue p1) { return get(p0, "Venue_name", ""); }
  public static void Venue_name_set(long p0, Venue p1, String p2) { fields(p0).put("Venue_name", p2); }
  public static double Wgs84_lat_get(long p0, Wgs84 p1) { return get(p0, "Wgs84_lat", 0d); }
  public static void Wgs84_lat_set(long p0, Wgs84 p1, double p2) { fields(p0).put("Wgs84_lat", p2); }
  public static double Wgs84_lon_get(long p0, Wgs84 p1) { return get(p0, "Wgs84_lon", 0d); }
  public static void Wgs84_lon_set(long p0, Wgs84 p1, double p2) { fields(p0).put("Wgs84_lon", p2); }
  public static boolean WifiStatus_available_get(long p0, WifiStatus p1) { return get(p0, "WifiStatus_available", false); }
  public static void WifiStatus_available_set(long p0, WifiStatus p1, boolean p2) { fields(p0).put("WifiStatus_available", p2); }
  public static int WifiStatus_reason_get(long p0, WifiStatus p1) { return get(p0, "WifiStatus_reason", 0); }
  public static void WifiStatus_reason_set(long p0, WifiStatus p1, int p2) { fields(p0).put("WifiStatus_reason", p2); }
  public static boolean WifiStatus_rttAvailable_get(long p0, WifiStatus p1) { return get(p0, "WifiStatus_rttAvailable", false); }
  public static void WifiStatus_rttAvailable_set(long p0, WifiStatus p1, boolean p2) { fields(p0).put("WifiStatus_rttAvailable", p2); }
  public static int WifiStatus_rttReason_get(long p0, WifiStatus p1) { return get(p0, "WifiStatus_rttReason", 0); }
  public static void WifiStatus_rttReason_set(long p0, WifiStatus p1, int p2) { fields(p0).put("WifiStatus_rttReason", p2); }
  public static boolean WifiStatus_throttled_get(long p0, WifiStatus p1) { return get(p0, "WifiStatus_throttled", false); }
  public static void WifiStatus_throttled_set(long p0, WifiStatus p1, boolean p2) { fields(p0).put("WifiStatus_throttled", p2); }
  public static String arConfigToJson(long p0, ARConfig p1) { return ""; }
  public static long buildByteArray(byte[] p0) {
    List<Object> bytes = new ArrayList<>();
    for (byte b : p0) bytes.add((short) (b & 0xff));
    return alloc(bytes);
  }
  public static long buildOptional__SWIG_0(float p0) { return struct("value", p0, "exists", true); }
  public static long buildOptional__SWIG_1(int p0) { return struct("value", p0, "exists", true); }
  public static void copyByteArray(long p0, ByteArray p1, byte[] p2) {
    list(p0).clear();
    for (byte b : p2) list(p0).add((short) (b & 0xff));
  }
  public static long createArPOI__SWIG_0(long p0, Wgs84 p1, int p2) { return struct(); }
  public static long createArPOI__SWIG_1(long p0, Wgs84 p1, int p2, double p3, double p4) { return struct(); }
  public static void delete_BeaconScanConfig(long p0) { free(p0); }
  public static void delete_BeaconScanConfig_BLEServiceFilter(long p0) { free(p0); }
  public static void delete_Bias(long p0) { free(p0); }
  public static void delete_ByteArray(long p0) { free(p0); }
  public static void delete_Callbacks(long p0) { free(p0); }
  public static void delete_Callbacks_AssetReadCallback(long p0) { free(p0); }
  public static void delete_Callbacks_DelayCallback(long p0) { free(p0); }
  public static void delete_Callbacks_ExternalReadCallback(long p0) { free(p0); }
  public static void delete_Callbacks_RequestCallback(long p0) { free(p0); }
  public static void delete_Callbacks_Resolver(long p0) { free(p0); }
  public static void delete_ConnectivityStatus(long p0) { free(p0); }
  public static void delete_CoordinateList(long p0) { free(p0); }
  public static void delete_Device(long p0) { free(p0); }
  public static void delete_DoubleArray4(long p0) { free(p0); }
  public static void delete_DoubleArray6(long p0) { free(p0); }
  public static void delete_DozeMode(long p0) { free(p0); }
  public static void delete_EventUnion(long p0) { free(p0); }
  public static void delete_FeatureConfig(long p0) { free(p0); }
  public static void delete_FentelinTags(long p0) { free(p0); }
  public static void delete_File(long p0) { free(p0); }
  public static void delete_FloatArray16(long p0) { free(p0); }
  public static void delete_FloorPlan(long p0) { free(p0); }
  public static void delete_FloorPlanList(long p0) { free(p0); }
  public static void delete_FloorPlan_OptionalFloat(long p0) { free(p0); }
  public static void delete_FloorPlan_Rect(long p0) { free(p0); }
  public static void delete_Geofence(long p0) { free(p0); }
  public static void delete_GeofenceList(long p0) { free(p0); }
  public static void delete_Geofence_OptionalInt(long p0) { free(p0); }
  public static void delete_GroundTruth(long p0) { free(p0); }
  public static void delete_IMUStatus(long p0) { free(p0); }
  public static void delete_IntList(long p0) { free(p0); }
  public static void delete_KeyValueList(long p0) { free(p0); }
  public static void delete_KeyValuePair(long p0) { free(p0); }
  public static void delete_LatLngFloor(long p0) { free(p0); }
  public static void delete_Location(long p0) { free(p0); }
  public static void delete_LocationInput(long p0) { free(p0); }
  public static void delete_OptionalAndroidPowerSaveMode(long p0) { free(p0); }
  public static void delete_OptionalFentelinTags(long p0) { free(p0); }
  public static void delete_OptionalFloat(long p0) { free(p0); }
  public static void delete_OptionalInt(long p0) { free(p0); }
  public static void delete_OptionalVector3f(long p0) { free(p0); }
  public static void delete_Outputs(long p0) { free(p0); }
  public static void delete_OverrideParameter(long p0) { free(p0); }
  public static void delete_PlatformLocationStatus(long p0) { free(p0); }
  public static void delete_PlatformLocationStatus_Status(long p0) { free(p0); }
  public static void delete_PowerSaveMode(long p0) { free(p0); }
  public static void delete_PowerSaveMode_AndroidPowerSave(long p0) { free(p0); }
  public static void delete_Radio(long p0) { free(p0); }
  public static void delete_RadioNode(long p0) { free(p0); }
  public static void delete_RangingResult(long p0) { free(p0); }
  public static void delete_RangingResultList(long p0) { free(p0); }
  public static void delete_Region(long p0) { free(p0); }
  public static void delete_Request(long p0) { free(p0); }
  public static void delete_Route(long p0) { free(p0); }
  public static void delete_RouteLegList(long p0) { free(p0); }
  public static void delete_Route_Leg(long p0) { free(p0); }
  public static void delete_Route_Point(long p0) { free(p0); }
  public static void delete_Sample(long p0) { free(p0); }
  public static void delete_Sdk(long p0) { free(p0); }
  public static void delete_Sdk_Config(long p0) { free(p0); }
  public static void delete_UploadPair(long p0) { free(p0); }
  public static void delete_Vector3f(long p0) { free(p0); }
  public static void delete_Venue(long p0) { free(p0); }
  public static void delete_Wgs84(long p0) { free(p0); }
  public static void delete_WifiStatus(long p0) { free(p0); }
  public static long getDefaultARConfig() { return struct(); }
  public static int movementStatus_MOVEMENT_STATUS_MOVING_get() { return 1; }
  public static int movementStatus_MOVEMENT_STATUS_NOTMOVING_get() { return 0; }
  public static long new_BeaconScanConfig() { return struct(); }
  public static long new_BeaconScanConfig_BLEServiceFilter() { return struct(); }
  public static long new_Bias() { return struct(); }
  public static long new_ByteArray__SWIG_0() { return alloc(new ArrayList<>()); }
  public static long new_ByteArray__SWIG_1(long p0, ByteArray p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_ByteArray__SWIG_2(int p0, short p1) { return alloc(new ArrayList<>(Collections.nCopies(p0, (Object) p1))); }
  public static long new_Callbacks() { return struct(); }
  public static long new_Callbacks_Resolver() { return struct(); }
  public static long new_ConnectivityStatus() { return struct(); }
  public static long new_CoordinateList__SWIG_0() { return alloc(new ArrayList<>()); }
  /**
   * Copies the element handles rather than the elements, so both lists point at the same Wgs84
   * structs, unlike a std::vector copy, which copies each element. The other list copy
   * constructors with struct elements behave the same way.
   */
  public static long new_CoordinateList__SWIG_1(long p0, CoordinateList p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_CoordinateList__SWIG_2(int p0, long p1, Wgs84 p2) {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < p0; i++) items.add(copy(p1));
    return alloc(items);
  }
  public static long new_Device() { return struct(); }
  public static long new_DoubleArray4__SWIG_0() { return alloc(new ArrayList<>(Collections.nCopies(4, (Object) 0d))); }
  public static long new_DoubleArray4__SWIG_1(long p0, DoubleArray4 p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_DoubleArray6__SWIG_0() { return alloc(new ArrayList<>(Collections.nCopies(6, (Object) 0d))); }
  public static long new_DoubleArray6__SWIG_1(long p0, DoubleArray6 p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_DozeMode() { return struct(); }
  public static long new_EventUnion() { return struct(); }
  public static long new_FeatureConfig() { return struct(); }
  public static long new_FentelinTags() { return struct(); }
  public static long new_File() { return struct(); }
  public static long new_FloatArray16__SWIG_0() { return alloc(new ArrayList<>(Collections.nCopies(16, (Object) 0f))); }
  public static long new_FloatArray16__SWIG_1(long p0, FloatArray16 p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_FloorPlan() { return struct(); }
  public static long new_FloorPlanList__SWIG_0() { return alloc(new ArrayList<>()); }
  public static long new_FloorPlanList__SWIG_1(long p0, FloorPlanList p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_FloorPlanList__SWIG_2(int p0, long p1, FloorPlan p2) {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < p0; i++) items.add(copy(p1));
    return alloc(items);
  }
  public static long new_FloorPlan_OptionalFloat() { return struct(); }
  public static long new_FloorPlan_Rect() { return struct(); }
  public static long new_Geofence() { return struct(); }
  public static long new_GeofenceList__SWIG_0() { return alloc(new ArrayList<>()); }
  public static long new_GeofenceList__SWIG_1(long p0, GeofenceList p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_GeofenceList__SWIG_2(int p0, long p1, Geofence p2) {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < p0; i++) items.add(copy(p1));
    return alloc(items);
  }
  public static long new_Geofence_OptionalInt() { return struct(); }
  public static long new_GroundTruth() { return struct(); }
  public static long new_IMUStatus() { return struct(); }
  public static long new_IntList__SWIG_0() { return alloc(new ArrayList<>()); }
  public static long new_IntList__SWIG_1(long p0, IntList p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_IntList__SWIG_2(int p0, int p1) { return alloc(new ArrayList<>(Collections.nCopies(p0, (Object) p1))); }
  public static long new_KeyValueList__SWIG_0() { return alloc(new ArrayList<>()); }
  public static long new_KeyValueList__SWIG_1(long p0, KeyValueList p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_KeyValueList__SWIG_2(int p0, long p1, KeyValuePair p2) {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < p0; i++) items.add(copy(p1));
    return alloc(items);
  }
  public static long new_KeyValuePair__SWIG_0() { return struct(); }
  public static long new_KeyValuePair__SWIG_1(String p0, String p1) { return struct("KeyValuePair_first", p0, "KeyValuePair_second", p1); }
  public static long new_KeyValuePair__SWIG_2(long p0, KeyValuePair p1) { return alloc(new HashMap<>(fields(p0))); }
  public static long new_LatLngFloor() { return struct(); }
  public static long new_Location() { return struct(); }
  public static long new_LocationInput() { return struct(); }
  public static long new_OptionalAndroidPowerSaveMode__SWIG_0(long p0, PowerSaveMode.AndroidPowerSave p1, boolean p2) { return struct("value", copy(p0), "exists", p2); }
  public static long new_OptionalAndroidPowerSaveMode__SWIG_1(long p0, PowerSaveMode.AndroidPowerSave p1) { return struct("value", copy(p0), "exists", true); }
  public static long new_OptionalAndroidPowerSaveMode__SWIG_2() { return struct(); }
  public static long new_OptionalFentelinTags__SWIG_0(long p0, FentelinTags p1, boolean p2) { return struct("value", copy(p0), "exists", p2); }
  public static long new_OptionalFentelinTags__SWIG_1(long p0, FentelinTags p1) { return struct("value", copy(p0), "exists", true); }
  public static long new_OptionalFentelinTags__SWIG_2() { return struct(); }
  public static long new_OptionalFloat__SWIG_0(float p0, boolean p1) { return struct("value", p0, "exists", p1); }
  public static long new_OptionalFloat__SWIG_1(float p0) { return struct("value", p0, "exists", true); }
  public static long new_OptionalFloat__SWIG_2() { return struct(); }
  public static long new_OptionalInt__SWIG_0(int p0, boolean p1) { return struct("value", p0, "exists", p1); }
  public static long new_OptionalInt__SWIG_1(int p0) { return struct("value", p0, "exists", true); }
  public static long new_OptionalInt__SWIG_2() { return struct(); }
  public static long new_OptionalVector3f__SWIG_0(long p0, Vector3f p1, boolean p2) { return struct("value", copy(p0), "exists", p2); }
  public static long new_OptionalVector3f__SWIG_1(long p0, Vector3f p1) { return struct("value", copy(p0), "exists", true); }
  public static long new_OptionalVector3f__SWIG_2() { return struct(); }
  public static long new_OverrideParameter() { return struct(); }
  public static long new_PlatformLocationStatus() { return struct(); }
  public static long new_PlatformLocationStatus_Status() { return struct(); }
  public static long new_PowerSaveMode() { return struct(); }
  public static long new_PowerSaveMode_AndroidPowerSave() { return struct(); }
  public static long new_Radio() { return struct(); }
  public static long new_RadioNode__SWIG_0() { return alloc(new ArrayList<>()); }
  public static long new_RadioNode__SWIG_1(long p0, RadioNode p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_RadioNode__SWIG_2(int p0, long p1, Radio p2) {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < p0; i++) items.add(copy(p1));
    return alloc(items);
  }
  public static long new_RangingResult() { return struct(); }
  public static long new_RangingResultList__SWIG_0() { return alloc(new ArrayList<>()); }
  public static long new_RangingResultList__SWIG_1(long p0, RangingResultList p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_RangingResultList__SWIG_2(int p0, long p1, RangingResult p2) {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < p0; i++) items.add(copy(p1));
    return alloc(items);
  }
  public static long new_Region() { return struct(); }
  public static long new_Request() { return struct(); }
  public static long new_Route() { return struct(); }
  public static long new_RouteLegList__SWIG_0() { return alloc(new ArrayList<>()); }
  public static long new_RouteLegList__SWIG_1(long p0, RouteLegList p1) { return alloc(new ArrayList<>(list(p0))); }
  public static long new_RouteLegList__SWIG_2(int p0, long p1, Route.Leg p2) {
    List<Object> items = new ArrayList<>();
    for (int i = 0; i < p0; i++) items.add(copy(p1));
    return alloc(items);
  }
  public static long new_Route_Leg() { return struct(); }
  public static long new_Route_Point() { return struct(); }
  public static long new_Sample() { return struct(); }
  public static long new_Sdk_Config() { return struct(); }
  public static long new_UploadPair__SWIG_0() { return struct(); }
  public static long new_UploadPair__SWIG_1(long p0, Request p1, String p2) { return struct("UploadPair_first", copy(p0), "UploadPair_second", p2); }
  /**
   * Copies the field map as is, so the copy's UploadPair_first is the same Request handle as the
   * source's. A native pair copy would instead copy the Request.
   */
  public static long new_UploadPair__SWIG_2(long p0, UploadPair p1) { return alloc(new HashMap<>(fields(p0))); }
  public static long new_Vector3f__SWIG_0() { return struct(); }
  public static long new_Vector3f__SWIG_1(float p0, float p1, float p2) { return struct("Vector3f_x", p0, "Vector3f_y", p1, "Vector3f_z", p2); }
  public static long new_Vector3f__SWIG_2(double p0, double p1, double p2) { return struct("Vector3f_x", p0, "Vector3f_y", p1, "Vector3f_z", p2); }
  public static long new_Venue() { return struct(); }
  public static long new_Wgs84() { return struct(); }
  public static long new_WifiStatus() { return struct(); }
  public static boolean parseARConfig(String p0, long p1, ARConfig p2) { return false; }
}
