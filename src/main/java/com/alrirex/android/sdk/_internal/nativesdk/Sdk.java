/*
 * Exposes the native SDK object, its nested Config and the Availability enum as pointer-holding
 * wrappers. Instance methods forward the held pointer, this and any argument pointers to
 * alrirexJNI. The static methods version, routeFromJson, distance, bearing and
 * geofenceContainsPoint need no Sdk instance. Each wrapper frees its native object in delete,
 * which finalize also calls, unless swigRelease has moved ownership out; afterwards the pointer is
 * 0.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Sdk {
  private transient long swigCPtr;
  /**
   * Set from the constructor's cMemoryOwn; delete calls delete_Sdk only when this is true.
   */
  public transient boolean swigCMemOwn;

  /**
   * Takes an existing native address; passing true makes this wrapper responsible for freeing it.
   */
  public Sdk(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Sdk obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A non-owning wrapper throws here. Otherwise the flag is cleared first, so delete only zeroes
   * the pointer, and the caller receives the address to free. A null argument yields 0.
   */
  public static long swigRelease(Sdk obj) {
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

  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized against the finalizer's call. Zeroing the pointer makes repeated calls do
   * nothing, but any later method call on this object passes 0 to the native side.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Sdk(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static String version() {
    return alrirexJNI.Sdk_version();
  }

  public void start() {
    // Passing this with the pointer keeps the wrapper reachable until the call returns, so
    // finalize cannot free the native object mid-call.
    alrirexJNI.Sdk_start(swigCPtr, this);
  }

  public void addExternalBias(Bias bias) {
    alrirexJNI.Sdk_addExternalBias(swigCPtr, this, Bias.getCPtr(bias), bias);
  }

  public String traceId() {
    return alrirexJNI.Sdk_traceId(swigCPtr, this);
  }

  public boolean addDynamicGeofence(Geofence geofence) {
    return alrirexJNI.Sdk_addDynamicGeofence(swigCPtr, this, Geofence.getCPtr(geofence), geofence);
  }

  public void removeDynamicGeofence(String geofenceId) {
    alrirexJNI.Sdk_removeDynamicGeofence(swigCPtr, this, geofenceId);
  }

  public void requestFentelin(LatLngFloor target) {
    alrirexJNI.Sdk_requestFentelin(swigCPtr, this, LatLngFloor.getCPtr(target), target);
  }

  public void requestFentelinWithTags(LatLngFloor target, FentelinTags tags) {
    alrirexJNI.Sdk_requestFentelinWithTags(swigCPtr, this, LatLngFloor.getCPtr(target), target, FentelinTags.getCPtr(tags), tags);
  }

  public Route requestFentelinRoute(LatLngFloor origin, LatLngFloor target) {
    // The result is wrapped with ownership true, so the returned Route frees its native route when
    // deleted or finalized. Unlike Sample.getVector, a 0 result still gives a Route rather than
    // null.
    return new Route(alrirexJNI.Sdk_requestFentelinRoute(swigCPtr, this, LatLngFloor.getCPtr(origin), origin, LatLngFloor.getCPtr(target), target), true);
  }

  public Route requestFentelinRouteWithTags(LatLngFloor origin, LatLngFloor target, FentelinTags tags) {
    // Has the same ownership as requestFentelinRoute; the tags pointer and object are passed after
    // the two endpoints.
    return new Route(alrirexJNI.Sdk_requestFentelinRouteWithTags(swigCPtr, this, LatLngFloor.getCPtr(origin), origin, LatLngFloor.getCPtr(target), target, FentelinTags.getCPtr(tags), tags), true);
  }

  public static Route routeFromJson(String json) {
    // Needs no Sdk instance; the JSON string goes straight to the native call, and the result is
    // an owning Route.
    return new Route(alrirexJNI.Sdk_routeFromJson(json), true);
  }

  public void stopFentelin() {
    alrirexJNI.Sdk_stopFentelin(swigCPtr, this);
  }

  public void setFloorLock(boolean locked, int floor) {
    alrirexJNI.Sdk_setFloorLock(swigCPtr, this, locked, floor);
  }

  public void setIndoorLock(boolean locked) {
    alrirexJNI.Sdk_setIndoorLock(swigCPtr, this, locked);
  }

  public void setLocation(Location location, boolean forceUpdate) {
    // The two setLocation overloads reach different native entry points: Sdk_setLocation__SWIG_0
    // takes forceUpdate and Sdk_setLocation__SWIG_1 does not, so the one-argument form leaves that
    // choice to the native side.
    alrirexJNI.Sdk_setLocation__SWIG_0(swigCPtr, this, Location.getCPtr(location), location, forceUpdate);
  }

  public void setLocation(Location location) {
    alrirexJNI.Sdk_setLocation__SWIG_1(swigCPtr, this, Location.getCPtr(location), location);
  }

  public void setGroundTruth(Location groundTruth) {
    alrirexJNI.Sdk_setGroundTruth(swigCPtr, this, Location.getCPtr(groundTruth), groundTruth);
  }

  public void setPositioningMode(PositioningMode mode) {
    // The mode crosses as its int code, so a null mode throws NullPointerException before the
    // call.
    alrirexJNI.Sdk_setPositioningMode(swigCPtr, this, mode.swigValue());
  }

  public void logExternalRoute(Route route) {
    alrirexJNI.Sdk_logExternalRoute(swigCPtr, this, Route.getCPtr(route), route);
  }

  public void logArCameraToWorldMatrix(FloatArray16 mat) {
    alrirexJNI.Sdk_logArCameraToWorldMatrix(swigCPtr, this, FloatArray16.getCPtr(mat), mat);
  }

  public boolean replayFile(String path, boolean useInternalContext) {
    // As with setLocation, the overload with useInternalContext goes to __SWIG_0 and the path-only
    // one goes to __SWIG_1.
    return alrirexJNI.Sdk_replayFile__SWIG_0(swigCPtr, this, path, useInternalContext);
  }

  public boolean replayFile(String path) {
    return alrirexJNI.Sdk_replayFile__SWIG_1(swigCPtr, this, path);
  }

  public boolean isArLoggingEnabled() {
    return alrirexJNI.Sdk_isArLoggingEnabled(swigCPtr, this);
  }

  public void setArPlanes(ArPlaneList arPlaneList) {
    alrirexJNI.Sdk_setArPlanes(swigCPtr, this, ArPlaneList.getCPtr(arPlaneList), arPlaneList);
  }

  public void setArCameraMatrix(FloatArray16 cameraMatrix) {
    alrirexJNI.Sdk_setArCameraMatrix(swigCPtr, this, FloatArray16.getCPtr(cameraMatrix), cameraMatrix);
  }

  public void setLocationOutputThresholds(float distanceMeters, float elevationMeters) {
    alrirexJNI.Sdk_setLocationOutputThresholds(swigCPtr, this, distanceMeters, elevationMeters);
  }

  public void setOrientationOutputThresholds(float directionDegrees, float tiltDegrees) {
    alrirexJNI.Sdk_setOrientationOutputThresholds(swigCPtr, this, directionDegrees, tiltDegrees);
  }

  public void logArSessionCreate(String id) {
    alrirexJNI.Sdk_logArSessionCreate(swigCPtr, this, id);
  }

  public boolean isRadioScanCallbackEnabled() {
    return alrirexJNI.Sdk_isRadioScanCallbackEnabled(swigCPtr, this);
  }

  public byte[] finishRecordingBinaryLog() {
    return alrirexJNI.Sdk_finishRecordingBinaryLog(swigCPtr, this);
  }

  public static double distance(Wgs84 a, Wgs84 b) {
    // distance and bearing are static and take two points, each passed as its pointer together
    // with the object.
    return alrirexJNI.Sdk_distance(Wgs84.getCPtr(a), a, Wgs84.getCPtr(b), b);
  }

  public static double bearing(Wgs84 a, Wgs84 b) {
    return alrirexJNI.Sdk_bearing(Wgs84.getCPtr(a), a, Wgs84.getCPtr(b), b);
  }

  public static boolean geofenceContainsPoint(Geofence geofence, Wgs84 point, int floor) {
    // A static check that passes the floor as a plain int next to the geofence and point.
    return alrirexJNI.Sdk_geofenceContainsPoint(Geofence.getCPtr(geofence), geofence, Wgs84.getCPtr(point), point, floor);
  }

  /**
   * Codes run 0 to 3 in declaration order, so UNAVAILABLE is 0 and AVAILABLE is 1, whereas
   * SDKStatus.AVAILABLE is 0. A code must be converted with the enum it came from.
   */
  public final static class Availability {
    public final static Availability UNAVAILABLE = new Availability("UNAVAILABLE");
    public final static Availability AVAILABLE = new Availability("AVAILABLE");
    public final static Availability LIMITED = new Availability("LIMITED");
    public final static Availability OUT_OF_SERVICE = new Availability("OUT_OF_SERVICE");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static Availability swigToEnum(int swigValue) {
      // Takes the fast path when the code equals its index and scans otherwise; it throws
      // IllegalArgumentException when no constant has the code, so 4, for example, throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Availability.class + " with value " + swigValue);
    }

    private Availability(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Availability(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Availability(String swigName, Availability swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private final int swigValue;
    private final String swigName;
    private static int swigNext = 0;
    private static Availability[] swigValues = { UNAVAILABLE, AVAILABLE, LIMITED, OUT_OF_SERVICE };
  }

  /**
   * Native configuration wrapper with the same ownership rules as Sdk, freed through
   * delete_Sdk_Config. The public no-argument constructor allocates and owns a new one.
   */
  public static class Config {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public Config(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Config obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(Config obj) {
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

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
      delete();
    }

    /**
     * Frees only when owned, then zeroes the pointer, so the getters and setters below must not be
     * called after it.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Sdk_Config(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setUseExternalStorage(boolean value) {
      alrirexJNI.Sdk_Config_useExternalStorage_set(swigCPtr, this, value);
    }

    public boolean getUseExternalStorage() {
      return alrirexJNI.Sdk_Config_useExternalStorage_get(swigCPtr, this);
    }

    public void setKey(String value) {
      // The key string is handed to the native setter as is, and getKey reads it back through a
      // separate native call.
      alrirexJNI.Sdk_Config_key_set(swigCPtr, this, value);
    }

    public String getKey() {
      return alrirexJNI.Sdk_Config_key_get(swigCPtr, this);
    }

    public void setBackend(String value) {
      alrirexJNI.Sdk_Config_backend_set(swigCPtr, this, value);
    }

    public String getBackend() {
      return alrirexJNI.Sdk_Config_backend_get(swigCPtr, this);
    }

    public void setManualBinlog(ManualBinlog value) {
      // A null ManualBinlog throws NullPointerException here, and getManualBinlog throws
      // IllegalArgumentException if the native side returns a code outside 0 to 2.
      alrirexJNI.Sdk_Config_manualBinlog_set(swigCPtr, this, value.swigValue());
    }

    public ManualBinlog getManualBinlog() {
      return ManualBinlog.swigToEnum(alrirexJNI.Sdk_Config_manualBinlog_get(swigCPtr, this));
    }

    public Config() {
      this(alrirexJNI.new_Sdk_Config(), true);
    }

    public final static class ManualBinlog {
      /**
       * DISABLED, DEFAULT and FULL get codes 0, 1 and 2, so swigToEnum always finds them on its
       * fast path.
       */
      public final static ManualBinlog DISABLED = new ManualBinlog("DISABLED");
      public final static ManualBinlog DEFAULT = new ManualBinlog("DEFAULT");
      public final static ManualBinlog FULL = new ManualBinlog("FULL");

      public final int swigValue() {
        return swigValue;
      }

      public String toString() {
        return swigName;
      }

      public static ManualBinlog swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
          return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
          if (swigValues[i].swigValue == swigValue)
            return swigValues[i];
        throw new IllegalArgumentException("No enum " + ManualBinlog.class + " with value " + swigValue);
      }

      private ManualBinlog(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
      }

      private ManualBinlog(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
      }

      private ManualBinlog(String swigName, ManualBinlog swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
      }

      private final int swigValue;
      private final String swigName;
      private static int swigNext = 0;
      private static ManualBinlog[] swigValues = { DISABLED, DEFAULT, FULL };
    }

  }

}
