/*
 * Lets Java code read and write the fields of a native location record through static calls on
 * alrirexJNI, using the record's stored address. Each accessor sends that address, and this
 * wrapper, to a native getter or setter. Optional fields travel as OptionalFloat or OptionalInt
 * wrappers. Enum fields travel as int codes, which the nested Source and NetworkLocationType
 * classes map to named constants. The wrapper either owns the record and frees it once through
 * delete or finalize, or only refers to it; swigRelease hands ownership to the caller, and after
 * either one the stored address is 0.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class LocationInput {
  /**
   * Address of the native record; 0 means there is no native object, because delete or swigRelease
   * has cleared it.
   */
  private transient long swigCPtr;
  /**
   * True when delete must free the native record; delete and swigRelease set it false before the
   * address is dropped.
   */
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address; pass cMemoryOwn true only for a single wrapper of that
   * address, since two owning wrappers would each call the native free on it.
   */
  public LocationInput(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps an object for a native call, turning null into address 0.
   */
  public static long getCPtr(LocationInput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Moves ownership out: the caller receives the address and must free it. Ownership is cleared
   * before delete runs, so delete only zeroes the field and frees nothing. A non-owning wrapper
   * throws, null returns 0, and the wrapper holds address 0 afterwards.
   */
  public static long swigRelease(LocationInput obj) {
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

  /**
   * Frees an owned record that was never deleted once the wrapper is collected; after an explicit
   * delete this does nothing.
   */
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized and safe to repeat: the first call frees an owned record and zeroes the address,
   * and later calls find 0 and return. A non-owning wrapper only drops its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_LocationInput(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a new native record that this wrapper owns.
   */
  public LocationInput() {
    this(alrirexJNI.new_LocationInput(), true);
  }

  /**
   * Object setters send both the value's address and the value itself; a null value goes across as
   * address 0.
   */
  public void setCoordinate(Wgs84 value) {
    alrirexJNI.LocationInput_coordinate_set(swigCPtr, this, Wgs84.getCPtr(value), value);
  }

  public void setAltitude(OptionalFloat value) {
    alrirexJNI.LocationInput_altitude_set(swigCPtr, this, OptionalFloat.getCPtr(value), value);
  }

  public void setVerticalAccuracy(OptionalFloat value) {
    alrirexJNI.LocationInput_verticalAccuracy_set(swigCPtr, this, OptionalFloat.getCPtr(value), value);
  }

  /**
   * Returns a wrapper with ownership false, so its delete or finalize never frees native memory;
   * an address of 0 from native code comes back as null.
   */
  public Wgs84 getCoordinate() {
    long cPtr = alrirexJNI.LocationInput_coordinate_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Wgs84(cPtr, false);
  }

  public OptionalFloat getAltitude() {
    long cPtr = alrirexJNI.LocationInput_altitude_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OptionalFloat(cPtr, false);
  }

  public OptionalFloat getVerticalAccuracy() {
    long cPtr = alrirexJNI.LocationInput_verticalAccuracy_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OptionalFloat(cPtr, false);
  }

  /**
   * Accuracy and bearing are plain floats without an optional wrapper, unlike altitude, vertical
   * accuracy and speed.
   */
  public void setAccuracy(float value) {
    alrirexJNI.LocationInput_accuracy_set(swigCPtr, this, value);
  }

  public float getAccuracy() {
    return alrirexJNI.LocationInput_accuracy_get(swigCPtr, this);
  }

  public void setBearing(float value) {
    alrirexJNI.LocationInput_bearing_set(swigCPtr, this, value);
  }

  public float getBearing() {
    return alrirexJNI.LocationInput_bearing_get(swigCPtr, this);
  }

  public void setSpeed(OptionalFloat value) {
    alrirexJNI.LocationInput_speed_set(swigCPtr, this, OptionalFloat.getCPtr(value), value);
  }

  public OptionalFloat getSpeed() {
    long cPtr = alrirexJNI.LocationInput_speed_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OptionalFloat(cPtr, false);
  }

  /**
   * The timestamp is a plain long handed to native code unchanged.
   */
  public void setTimestamp(long value) {
    alrirexJNI.LocationInput_timestamp_set(swigCPtr, this, value);
  }

  public long getTimestamp() {
    return alrirexJNI.LocationInput_timestamp_get(swigCPtr, this);
  }

  public void setFloor(OptionalInt value) {
    alrirexJNI.LocationInput_floor_set(swigCPtr, this, OptionalInt.getCPtr(value), value);
  }

  public OptionalInt getFloor() {
    long cPtr = alrirexJNI.LocationInput_floor_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OptionalInt(cPtr, false);
  }

  /**
   * A null value throws NullPointerException at swigValue(), before the native call is made.
   */
  public void setProvider(Source value) {
    alrirexJNI.LocationInput_provider_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Throws IllegalArgumentException if native code returns a code that no Source constant has.
   */
  public Source getProvider() {
    return Source.swigToEnum(alrirexJNI.LocationInput_provider_get(swigCPtr, this));
  }

  public void setNetworkLocationType(NetworkLocationType value) {
    alrirexJNI.LocationInput_networkLocationType_set(swigCPtr, this, value.swigValue());
  }

  public NetworkLocationType getNetworkLocationType() {
    return NetworkLocationType.swigToEnum(alrirexJNI.LocationInput_networkLocationType_get(swigCPtr, this));
  }

  public void setSatelliteCount(OptionalInt value) {
    alrirexJNI.LocationInput_satelliteCount_set(swigCPtr, this, OptionalInt.getCPtr(value), value);
  }

  public OptionalInt getSatelliteCount() {
    long cPtr = alrirexJNI.LocationInput_satelliteCount_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OptionalInt(cPtr, false);
  }

  /**
   * Codes follow declaration order from swigNext's default of 0: platform is 0, platform_gps 1,
   * platform_network 2 and platform_fused 3.
   */
  public final static class Source {
    public final static Source platform = new Source("platform");
    public final static Source platform_gps = new Source("platform_gps");
    public final static Source platform_network = new Source("platform_network");
    public final static Source platform_fused = new Source("platform_fused");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * First treats the code as an array index, which works when codes match positions, then scans
     * every constant; 2 returns platform_network by index, while 9 fails both steps and throws.
     */
    public static Source swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Source.class + " with value " + swigValue);
    }

    private Source(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Sets an explicit code and makes later one-argument constants continue counting from it.
     */
    private Source(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Shares an existing constant's code, and the next sequential code follows that shared one.
     */
    private Source(String swigName, Source swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Static fields initialise in textual order, so the constants exist before this array lists
     * them, and the later swigNext initializer runs only after all codes are assigned.
     */
    private static Source[] swigValues = { platform, platform_gps, platform_network, platform_fused };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Only unknown takes its code from native code; cell and wifi continue from it, so if unknown
   * were -1, cell would be 0 and wifi 1.
   */
  public final static class NetworkLocationType {
    public final static NetworkLocationType unknown = new NetworkLocationType("unknown", alrirexJNI.LocationInput_NetworkLocationType_unknown_get());
    public final static NetworkLocationType cell = new NetworkLocationType("cell");
    public final static NetworkLocationType wifi = new NetworkLocationType("wifi");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * In that example, swigToEnum(0) checks index 0, finds unknown with code -1, and falls back to
     * the scan, which returns cell.
     */
    public static NetworkLocationType swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + NetworkLocationType.class + " with value " + swigValue);
    }

    private NetworkLocationType(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private NetworkLocationType(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private NetworkLocationType(String swigName, NetworkLocationType swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static NetworkLocationType[] swigValues = { unknown, cell, wifi };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
