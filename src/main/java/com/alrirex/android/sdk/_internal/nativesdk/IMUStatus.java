/*
 * Pairs an IMU sensor kind with an accuracy level behind a long handle. Both fields cross
 * alrirexJNI as ints and are converted to and from the Sample.imu and Sample.Accuracy enums.
 * Ownership and freeing follow swigCMemOwn through delete(), swigRelease and finalize.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class IMUStatus {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public IMUStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IMUStatus() {
    this(alrirexJNI.new_IMUStatus(), true);
  }

  public static long getCPtr(IMUStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(IMUStatus obj) {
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
   * Synchronized and guarded on a nonzero handle, so repeated or concurrent calls free the record
   * at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_IMUStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public Sample.Accuracy getAccuracy() {
    // The stored int is mapped back to its enum constant by swigToEnum.
    return Sample.Accuracy.swigToEnum(alrirexJNI.IMUStatus_accuracy_get(swigCPtr, this));
  }

  public Sample.imu getSensor() {
    return Sample.imu.swigToEnum(alrirexJNI.IMUStatus_sensor_get(swigCPtr, this));
  }

  public void setAccuracy(Sample.Accuracy value) {
    // The enum is sent as its swigValue int; passing null throws NullPointerException before any
    // call is made.
    alrirexJNI.IMUStatus_accuracy_set(swigCPtr, this, value.swigValue());
  }

  public void setSensor(Sample.imu value) {
    alrirexJNI.IMUStatus_sensor_set(swigCPtr, this, value.swigValue());
  }

}
