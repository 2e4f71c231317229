/*
 * Proxy for a native location status made of an overall available flag and three nested Status
 * records: fused, gps and network. Each nested record carries its own available flag and a Reason.
 * Getters for the nested records return borrowed Status views into this object. Setters hand a
 * Status over by pointer. Reason and the nested Status both follow the same pattern of pointer
 * plus ownership flag and delete/finalize/swigRelease as the outer class. Reason values cross the
 * native boundary as ints, and swigToEnum maps them back.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import com.alrirex.android.sdk._internal.MessageJoiner;

public class PlatformLocationStatus {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Wraps an existing pointer; cMemoryOwn decides whether delete frees it.
   */
  public PlatformLocationStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public PlatformLocationStatus() {
    this(alrirexJNI.new_PlatformLocationStatus(), true);
  }

  public static long getCPtr(PlatformLocationStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Releases ownership to the caller. A null obj gives 0, and a non-owning proxy throws. Ownership
   * is cleared before delete so the native object survives and only swigCPtr is zeroed.
   */
  public static long swigRelease(PlatformLocationStatus obj) {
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

  /**
   * Frees the native object only when owned, and zeroing swigCPtr makes any later call, including
   * the one from finalize, a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_PlatformLocationStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public boolean getAvailable() {
    return alrirexJNI.PlatformLocationStatus_available_get(swigCPtr, this);
  }

  /**
   * A native pointer of 0 maps to null. Otherwise the Status is created with ownership false, so
   * it is a view that never frees the member it points at.
   */
  public PlatformLocationStatus.Status getFusedStatus() {
    long cPtr = alrirexJNI.PlatformLocationStatus_fusedStatus_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PlatformLocationStatus.Status(cPtr, false);
  }

  public PlatformLocationStatus.Status getGpsStatus() {
    long cPtr = alrirexJNI.PlatformLocationStatus_gpsStatus_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PlatformLocationStatus.Status(cPtr, false);
  }

  public PlatformLocationStatus.Status getNetworkStatus() {
    long cPtr = alrirexJNI.PlatformLocationStatus_networkStatus_get(swigCPtr, this);
    return (cPtr == 0) ? null : new PlatformLocationStatus.Status(cPtr, false);
  }

  public void setAvailable(boolean value) {
    alrirexJNI.PlatformLocationStatus_available_set(swigCPtr, this, value);
  }

  /**
   * The value is sent by pointer, so a null Status arrives as 0.
   */
  public void setFusedStatus(PlatformLocationStatus.Status value) {
    alrirexJNI.PlatformLocationStatus_fusedStatus_set(swigCPtr, this, PlatformLocationStatus.Status.getCPtr(value), value);
  }

  public void setGpsStatus(PlatformLocationStatus.Status value) {
    alrirexJNI.PlatformLocationStatus_gpsStatus_set(swigCPtr, this, PlatformLocationStatus.Status.getCPtr(value), value);
  }

  public void setNetworkStatus(PlatformLocationStatus.Status value) {
    alrirexJNI.PlatformLocationStatus_networkStatus_set(swigCPtr, this, PlatformLocationStatus.Status.getCPtr(value), value);
  }


  /**
   * Nested record with an available flag and a Reason, wrapped over its own native pointer and
   * ownership flag.
   */
  public static class Status {
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public Status(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public Status() {
      this(alrirexJNI.new_PlatformLocationStatus_Status(), true);
    }

    public static long getCPtr(PlatformLocationStatus.Status obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Returns 0 for null and throws when not owned. Clearing the flag before delete keeps the
     * native record alive for the caller.
     */
    public static long swigRelease(PlatformLocationStatus.Status obj) {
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

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_PlatformLocationStatus_Status(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void finalize() {
      delete();
    }

    public boolean getAvailable() {
      return alrirexJNI.PlatformLocationStatus_Status_available_get(swigCPtr, this);
    }

    /**
     * The native int goes through swigToEnum, which throws IllegalArgumentException for an int
     * matching no constant.
     */
    public PlatformLocationStatus.Status.Reason getReason() {
      return PlatformLocationStatus.Status.Reason.swigToEnum(alrirexJNI.PlatformLocationStatus_Status_reason_get(swigCPtr, this));
    }

    public void setAvailable(boolean value) {
      alrirexJNI.PlatformLocationStatus_Status_available_set(swigCPtr, this, value);
    }

    /**
     * value must be non-null, because swigValue() is called on it.
     */
    public void setReason(PlatformLocationStatus.Status.Reason value) {
      alrirexJNI.PlatformLocationStatus_Status_reason_set(swigCPtr, this, value.swigValue());
    }


    /**
     * Enum-like class of four constants numbered in declaration order: UNKNOWN 0, NOT_SUPPORTED 1,
     * NOT_ENABLED 2, UNAUTHORIZED 3. The numbering comes from swigNext, which is still at its
     * default 0 when the constants are built, before its own initializer runs.
     */
    public static final class Reason {
      public final static PlatformLocationStatus.Status.Reason UNKNOWN = new PlatformLocationStatus.Status.Reason("UNKNOWN");
      public final static PlatformLocationStatus.Status.Reason NOT_SUPPORTED = new PlatformLocationStatus.Status.Reason("NOT_SUPPORTED");
      public final static PlatformLocationStatus.Status.Reason NOT_ENABLED = new PlatformLocationStatus.Status.Reason("NOT_ENABLED");
      public final static PlatformLocationStatus.Status.Reason UNAUTHORIZED = new PlatformLocationStatus.Status.Reason("UNAUTHORIZED");

      public final int swigValue() {
        return swigValue;
      }

      public String toString() {
        return swigName;
      }

      /**
       * First tries the value as an array index and accepts it when that element carries the same
       * value; for example 2 picks NOT_ENABLED directly. If that fails it scans all constants. If
       * nothing matches it throws.
       */
      public static Reason swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
          return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
          if (swigValues[i].swigValue == swigValue)
            return swigValues[i];
        throw new IllegalArgumentException(MessageJoiner.join("No enum ", PlatformLocationStatus.Status.Reason.class, " with value ", swigValue));
      }

      /**
       * Takes the next number and advances the shared counter, so constants built this way are
       * numbered in creation order.
       */
      private Reason(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
      }

      private Reason(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
      }

      private Reason(String swigName, PlatformLocationStatus.Status.Reason swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
      }

      /**
       * Must be listed in value order so the index fast path in swigToEnum finds each constant. It
       * is declared after the constants so it holds them, not nulls.
       */
      private static PlatformLocationStatus.Status.Reason[] swigValues = { UNKNOWN, NOT_SUPPORTED, NOT_ENABLED, UNAUTHORIZED };
      /**
       * Runs after the constants are built and resets the counter to 0, which leaves their stored
       * values unchanged.
       */
      private static int swigNext = 0;
      private final int swigValue;
      private final String swigName;
    }

  }

}
