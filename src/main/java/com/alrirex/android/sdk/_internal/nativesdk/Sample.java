/*
 * Wraps a native sample record through a raw pointer and an ownership flag, and each accessor
 * passes that pointer and this to alrirexJNI. Enum fields cross as int codes converted by imu and
 * Accuracy, while vector fields come back as non-owning Vector3f and OptionalVector3f wrappers.
 * Memory is freed through delete, which finalize also calls, or handed out through swigRelease;
 * after either, the pointer is 0.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Sample {
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; when false, delete only clears the pointer.
   */
  public transient boolean swigCMemOwn;

  public Sample(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Sample obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Only an owning wrapper may release. The flag is cleared before delete, so delete zeroes the
   * pointer without freeing it, and the returned address is then the caller's to free. A null
   * argument gives 0.
   */
  public static long swigRelease(Sample obj) {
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
   * Synchronized so that two threads, or a thread and the finalizer, cannot both free the same
   * address. Clearing the flag and zeroing the pointer make a second call do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Sample(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setType(imu value) {
    // A null value throws NullPointerException here, before any native call.
    alrirexJNI.Sample_type_set(swigCPtr, this, value.swigValue());
  }

  public imu getType() {
    // The native int code is looked up through imu.swigToEnum, which throws if no constant has
    // that code.
    return imu.swigToEnum(alrirexJNI.Sample_type_get(swigCPtr, this));
  }

  public void setTNano(long value) {
    alrirexJNI.Sample_tNano_set(swigCPtr, this, value);
  }

  public long getTNano() {
    return alrirexJNI.Sample_tNano_get(swigCPtr, this);
  }

  public void setAccuracy(Accuracy value) {
    alrirexJNI.Sample_accuracy_set(swigCPtr, this, value.swigValue());
  }

  public Accuracy getAccuracy() {
    return Accuracy.swigToEnum(alrirexJNI.Sample_accuracy_get(swigCPtr, this));
  }

  public void setVector(Vector3f value) {
    // The Java object is passed alongside its pointer, which keeps it reachable for the length of
    // the call.
    alrirexJNI.Sample_vector_set(swigCPtr, this, Vector3f.getCPtr(value), value);
  }

  public Vector3f getVector() {
    long cPtr = alrirexJNI.Sample_vector_get(swigCPtr, this);
    // The wrapper is built with ownership false, so its delete or finalize never frees the native
    // vector; a 0 pointer gives null.
    return (cPtr == 0) ? null : new Vector3f(cPtr, false);
  }

  public void setBias(OptionalVector3f value) {
    alrirexJNI.Sample_bias_set(swigCPtr, this, OptionalVector3f.getCPtr(value), value);
  }

  public OptionalVector3f getBias() {
    long cPtr = alrirexJNI.Sample_bias_get(swigCPtr, this);
    return (cPtr == 0) ? null : new OptionalVector3f(cPtr, false);
  }

  public Sample() {
    // Allocates a new native sample and owns it, so delete or finalize frees it.
    this(alrirexJNI.new_Sample(), true);
  }

  /**
   * The first constant takes its code from alrirexJNI, and each later constant gets the previous
   * code plus 1.
   */
  public final static class imu {
    /**
     * If this code were 1, the others would be 2 to 7. swigToEnum(1) would then miss the fast
     * path, because index 1 holds code 2, and would find this constant by scanning.
     */
    public final static imu IMU_MAGNETOMETER = new imu("IMU_MAGNETOMETER", alrirexJNI.Sample_IMU_MAGNETOMETER_get());
    public final static imu IMU_GYROSCOPE_CALIBRATED = new imu("IMU_GYROSCOPE_CALIBRATED");
    public final static imu IMU_ACCELEROMETER = new imu("IMU_ACCELEROMETER");
    public final static imu IMU_MAGNETOMETER_CALIBRATED = new imu("IMU_MAGNETOMETER_CALIBRATED");
    public final static imu IMU_GYROSCOPE = new imu("IMU_GYROSCOPE");
    public final static imu IMU_BAROMETER = new imu("IMU_BAROMETER");
    public final static imu Count = new imu("Count");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static imu swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + imu.class + " with value " + swigValue);
    }

    private imu(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private imu(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private imu(String swigName, imu swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private final int swigValue;
    private final String swigName;
    private static int swigNext = 0;
    private static imu[] swigValues = { IMU_MAGNETOMETER, IMU_GYROSCOPE_CALIBRATED, IMU_ACCELEROMETER, IMU_MAGNETOMETER_CALIBRATED, IMU_GYROSCOPE, IMU_BAROMETER, Count };
  }

  public final static class Accuracy {
    /**
     * Uses the same scheme as imu: ACCURACY_UNKNOWN takes the native code, and the six constants
     * after it follow in steps of 1.
     */
    public final static Accuracy ACCURACY_UNKNOWN = new Accuracy("ACCURACY_UNKNOWN", alrirexJNI.Sample_ACCURACY_UNKNOWN_get());
    public final static Accuracy ACCURACY_LOW = new Accuracy("ACCURACY_LOW");
    public final static Accuracy ACCURACY_MEDIUM = new Accuracy("ACCURACY_MEDIUM");
    public final static Accuracy ACCURACY_HIGH = new Accuracy("ACCURACY_HIGH");
    public final static Accuracy ACCURACY_UNRELIABLE = new Accuracy("ACCURACY_UNRELIABLE");
    public final static Accuracy ACCURACY_NO_CONTACT = new Accuracy("ACCURACY_NO_CONTACT");
    public final static Accuracy ACCURACY_Count = new Accuracy("ACCURACY_Count");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static Accuracy swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Accuracy.class + " with value " + swigValue);
    }

    private Accuracy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Accuracy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Accuracy(String swigName, Accuracy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private final int swigValue;
    private final String swigName;
    private static int swigNext = 0;
    private static Accuracy[] swigValues = { ACCURACY_UNKNOWN, ACCURACY_LOW, ACCURACY_MEDIUM, ACCURACY_HIGH, ACCURACY_UNRELIABLE, ACCURACY_NO_CONTACT, ACCURACY_Count };
  }

}
