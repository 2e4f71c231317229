/*
 * Wraps a native bias record and exposes its fields through accessors that pass the stored native
 * address to alrirexJNI. The no-argument constructor allocates a native object this wrapper owns
 * and delete or finalize frees; swigRelease hands that object to the caller instead, and the
 * vector getter returns a borrowed wrapper. The nested Quality, Sensor and Source classes
 * translate integer codes held natively into Java constants; each takes its first code from the
 * native side and numbers the constants after it consecutively.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import com.alrirex.android.sdk._internal.MessageJoiner;

public class Bias {
  /**
   * Native address of the record; 0 once delete has run.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete frees the native record; swigRelease clears it when ownership moves to
   * the caller.
   */
  public transient boolean swigCMemOwn;

  /**
   * Wraps an existing address without allocating; true makes this wrapper responsible for freeing
   * it.
   */
  public Bias(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Bias() {
    this(alrirexJNI.new_Bias(), true);
  }

  public static long getCPtr(Bias obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(Bias obj) {
    if (obj != null) {
      // A borrowed wrapper cannot give away memory it does not own, so this throws and nothing
      // changes.
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      // With ownership cleared, delete only zeroes the address, so the record stays alive for
      // whoever receives the returned address.
      obj.swigCMemOwn = false;
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  /**
   * Synchronized and safe to call twice: the first call frees an owned record and zeroes the
   * address, later calls find 0 and return.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Bias(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    // Frees an owned record at garbage collection if delete was never called.
    delete();
  }

  /**
   * Returns the age of bias in milliseconds
   */
  public long getAgeMs() {
    // Nothing is cached in this wrapper; every getter and setter goes to the native record on each
    // call.
    return alrirexJNI.Bias_ageMs_get(swigCPtr, this);
  }

  public String getExternalId() {
    return alrirexJNI.Bias_externalId_get(swigCPtr, this);
  }

  /**
   * Returns the quality of bias
   */
  public Quality getQuality() {
    // A native code that matches no Quality constant makes swigToEnum throw
    // IllegalArgumentException.
    return Quality.swigToEnum(alrirexJNI.Bias_quality_get(swigCPtr, this));
  }

  /**
   * Returns the quality of 2d bias
   */
  public Quality getQuality2d() {
    return Quality.swigToEnum(alrirexJNI.Bias_quality2d_get(swigCPtr, this));
  }

  /**
   * Returns the sensor of bias
   */
  public Sensor getSensor() {
    return Sensor.swigToEnum(alrirexJNI.Bias_sensor_get(swigCPtr, this));
  }

  /**
   * Returns the origin of bias
   */
  public Source getSource() {
    return Source.swigToEnum(alrirexJNI.Bias_source_get(swigCPtr, this));
  }

  /**
   * Returns the bias vector
   */
  public Vector3f getVector() {
    long cPtr = alrirexJNI.Bias_vector_get(swigCPtr, this);
    // An address of 0 gives null; otherwise the wrapper gets ownership false, so its delete or
    // finalize never frees the vector.
    return (cPtr == 0) ? null : new Vector3f(cPtr, false);
  }

  public void setAgeMs(long value) {
    alrirexJNI.Bias_ageMs_set(swigCPtr, this, value);
  }

  public void setExternalId(String value) {
    alrirexJNI.Bias_externalId_set(swigCPtr, this, value);
  }

  public void setQuality(Quality value) {
    // A null Quality throws NullPointerException here, before the native call.
    alrirexJNI.Bias_quality_set(swigCPtr, this, value.swigValue());
  }

  public void setQuality2d(Quality value) {
    alrirexJNI.Bias_quality2d_set(swigCPtr, this, value.swigValue());
  }

  public void setSensor(Sensor value) {
    alrirexJNI.Bias_sensor_set(swigCPtr, this, value.swigValue());
  }

  public void setSource(Source value) {
    alrirexJNI.Bias_source_set(swigCPtr, this, value.swigValue());
  }

  public void setVector(Vector3f value) {
    // A null vector is passed to the native side as address 0.
    alrirexJNI.Bias_vector_set(swigCPtr, this, Vector3f.getCPtr(value), value);
  }

  public final static class Quality {
    /**
     * The first code comes from the native side; if it is n, the two-argument constructor restarts
     * the counter at n+1, so the four constants after it get n+1 through n+4.
     */
    public final static Quality QUALITY_UNKNOWN = new Quality("QUALITY_UNKNOWN", alrirexJNI.Bias_QUALITY_UNKNOWN_get());
    public final static Quality QUALITY_POOR = new Quality("QUALITY_POOR");
    public final static Quality QUALITY_OK = new Quality("QUALITY_OK");
    public final static Quality QUALITY_EXCELLENT = new Quality("QUALITY_EXCELLENT");
    public final static Quality QUALITY_Count = new Quality("QUALITY_Count");

    public final int swigValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    public static Quality swigToEnum(int swigValue) {
      // When QUALITY_UNKNOWN is 0, every code equals its array index and this check returns at
      // once; for any other first code the index check fails and the scan below finds the
      // constant.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      // Reached only for a code no constant holds, for example n+5 when the first code is n.
      throw new IllegalArgumentException(MessageJoiner.join("No enum ", Quality.class, " with value ", swigValue));
    }

    /**
     * Takes the current counter and advances it; every constant after the first is built this way.
     */
    private Quality(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Uses the given code and restarts numbering right after it.
     */
    private Quality(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Quality(String swigName, Quality swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Listed in declaration order so the index fast path works when numbering starts at 0.
     */
    private static Quality[] swigValues = { QUALITY_UNKNOWN, QUALITY_POOR, QUALITY_OK, QUALITY_EXCELLENT, QUALITY_Count };
    /**
     * Runs only after the constants are built, so this reset comes too late to affect their codes
     * and is not read again.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public final static class Sensor {
    /**
     * With the native magnetometer code m, SENSOR_GYROSCOPE becomes m+1 and SENSOR_Count m+2.
     */
    public final static Sensor SENSOR_MAGNETOMETER = new Sensor("SENSOR_MAGNETOMETER", alrirexJNI.Bias_SENSOR_MAGNETOMETER_get());
    public final static Sensor SENSOR_GYROSCOPE = new Sensor("SENSOR_GYROSCOPE");
    public final static Sensor SENSOR_Count = new Sensor("SENSOR_Count");

    public final int swigValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    public static Sensor swigToEnum(int swigValue) {
      // Direct index lookup when the code sits at its own position, then a scan of all three
      // constants, then an exception.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException(MessageJoiner.join("No enum ", Sensor.class, " with value ", swigValue));
    }

    private Sensor(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Sensor(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Sensor(String swigName, Sensor swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Sensor[] swigValues = { SENSOR_MAGNETOMETER, SENSOR_GYROSCOPE, SENSOR_Count };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public final static class Source {
    /**
     * With the native code u for SOURCE_UNKNOWN, the four constants after it are u+1 through u+4
     * in declaration order.
     */
    public final static Source SOURCE_UNKNOWN = new Source("SOURCE_UNKNOWN", alrirexJNI.Bias_SOURCE_UNKNOWN_get());
    public final static Source SOURCE_CPA = new Source("SOURCE_CPA");
    public final static Source SOURCE_PLATFORM = new Source("SOURCE_PLATFORM");
    public final static Source SOURCE_EXTERNAL = new Source("SOURCE_EXTERNAL");
    public final static Source SOURCE_Count = new Source("SOURCE_Count");

    public final int swigValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    public static Source swigToEnum(int swigValue) {
      // Direct lookup works only when the code sits at its own index; otherwise all five constants
      // are scanned before the exception.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException(MessageJoiner.join("No enum ", Source.class, " with value ", swigValue));
    }

    private Source(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Source(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Source(String swigName, Source swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Must keep declaration order for the index fast path in swigToEnum.
     */
    private static Source[] swigValues = { SOURCE_UNKNOWN, SOURCE_CPA, SOURCE_PLATFORM, SOURCE_EXTERNAL, SOURCE_Count };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
