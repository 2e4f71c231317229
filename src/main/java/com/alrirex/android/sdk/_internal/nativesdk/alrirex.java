/*
 * Static helpers that forward to alrirexJNI for byte array copies, AR config JSON conversion and
 * defaults, AR POI creation and optional-value builders. Results built from native allocations are
 * wrapped with ownership true, so the returned wrapper frees them. Arguments are passed as a
 * pointer together with the wrapper, and a null wrapper is passed as 0.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class alrirex {
  public static ByteArray buildByteArray(byte[] data) {
    // The returned ByteArray owns the native copy.
    return new ByteArray(alrirexJNI.buildByteArray(data), true);
  }

  public static void copyByteArray(ByteArray array, byte[] data) {
    alrirexJNI.copyByteArray(ByteArray.getCPtr(array), array, data);
  }

  public static String arConfigToJson(ARConfig config) {
    return alrirexJNI.arConfigToJson(ARConfig.getCPtr(config), config);
  }

  public static ARConfig getDefaultARConfig() {
    return new ARConfig(alrirexJNI.getDefaultARConfig(), true);
  }

  public static boolean parseARConfig(String json, ARConfig arConfig) {
    // Returns the native result unchanged. A null arConfig is passed as pointer 0.
    return alrirexJNI.parseARConfig(json, ARConfig.getCPtr(arConfig), arConfig);
  }

  public static com.alrirex.android.sdk._internal.nativesdk.ArObject createArPOI(Wgs84 coord, int floorLevel) {
    long cPtr = alrirexJNI.createArPOI__SWIG_0(Wgs84.getCPtr(coord), coord, floorLevel);
    // A zero pointer gives null. Otherwise the ArObject owns the pointer, so deleting it frees the
    // POI.
    return (cPtr == 0) ? null : new com.alrirex.android.sdk._internal.nativesdk.ArObject(cPtr, true);
  }

  public static com.alrirex.android.sdk._internal.nativesdk.ArObject createArPOI(Wgs84 coord, int floorLevel, double radiusMeters, double heightMeters) {
    long cPtr = alrirexJNI.createArPOI__SWIG_1(Wgs84.getCPtr(coord), coord, floorLevel, radiusMeters, heightMeters);
    return (cPtr == 0) ? null : new com.alrirex.android.sdk._internal.nativesdk.ArObject(cPtr, true);
  }

  /**
   * The overload follows the argument type, so buildOptional(1.5f) gives an OptionalFloat and
   * buildOptional(2) gives an OptionalInt. Each result is owned.
   */
  public static OptionalFloat buildOptional(float type) {
    return new OptionalFloat(alrirexJNI.buildOptional__SWIG_0(type), true);
  }

  public static OptionalInt buildOptional(int type) {
    return new OptionalInt(alrirexJNI.buildOptional__SWIG_1(type), true);
  }

}
