/*
 * Wraps a native record of wifi status: throttled, available and rttAvailable flags, plus a Reason
 * for both wifi and RTT. Reasons are stored natively as integers and mapped back to the Reason
 * constants through swigToEnum. Each accessor passes the long handle to alrirexJNI. The owned
 * record is freed once through delete or finalize, or its pointer is handed out through
 * swigRelease.
 */
package com.alrirex.android.sdk._internal.nativesdk;

/**
 * Wifi and wifi RTT availability and throttling status.
 */
public class WifiStatus {
  /**
   * Native address of the record. It is zero after delete, and getCPtr returns it as is.
   */
  private transient long swigCPtr;
  /**
   * When true, this wrapper frees the record on delete. Both release paths set it to false first.
   */
  public transient boolean swigCMemOwn;

  /**
   * Reason reported with the wifi or RTT availability.
   */
  public static final class Reason {
    /**
     * The constants take values 0 through 3 in declaration order: UNKNOWN 0, NOT_SUPPORTED 1,
     * NOT_ENABLED 2 and UNAUTHORIZED 3.
     */
    public final static Reason UNKNOWN = new Reason("UNKNOWN");
    public final static Reason NOT_SUPPORTED = new Reason("NOT_SUPPORTED");
    public final static Reason NOT_ENABLED = new Reason("NOT_ENABLED");
    public final static Reason UNAUTHORIZED = new Reason("UNAUTHORIZED");

    public final int swigValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    /**
     * For 2, the direct index hits NOT_ENABLED. A value with no match, such as 4 or -1, falls
     * through the scan and throws IllegalArgumentException.
     */
    public static Reason swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Reason.class + " with value " + swigValue);
    }

    private Reason(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Reason(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Reason(String swigName, Reason swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Order must match the values 0 to 3 for the direct index lookup to work.
     */
    private static Reason[] swigValues = { UNKNOWN, NOT_SUPPORTED, NOT_ENABLED, UNAUTHORIZED };
    /**
     * This runs after the four constants are built, and resets the counter to 0 after it reached
     * 4.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }


  public WifiStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(WifiStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the pointer out only if this wrapper owns it, and throws otherwise. Ownership is cleared
   * before delete, so the record survives. Null gives 0.
   */
  public static long swigRelease(WifiStatus obj) {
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

  @Override
  @SuppressWarnings({"deprecation", "removal"})
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalize and an explicit call cannot both free the record.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_WifiStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setThrottled(boolean value) {
    alrirexJNI.WifiStatus_throttled_set(swigCPtr, this, value);
  }

  public boolean getThrottled() {
    return alrirexJNI.WifiStatus_throttled_get(swigCPtr, this);
  }

  public void setAvailable(boolean value) {
    alrirexJNI.WifiStatus_available_set(swigCPtr, this, value);
  }

  public boolean getAvailable() {
    return alrirexJNI.WifiStatus_available_get(swigCPtr, this);
  }

  public void setReason(Reason value) {
    // A null reason throws NullPointerException before the native call.
    alrirexJNI.WifiStatus_reason_set(swigCPtr, this, value.swigValue());
  }

  public Reason getReason() {
    // Throws IllegalArgumentException if the native value lies outside 0 to 3.
    return Reason.swigToEnum(alrirexJNI.WifiStatus_reason_get(swigCPtr, this));
  }

  public void setRttAvailable(boolean value) {
    alrirexJNI.WifiStatus_rttAvailable_set(swigCPtr, this, value);
  }

  public boolean getRttAvailable() {
    return alrirexJNI.WifiStatus_rttAvailable_get(swigCPtr, this);
  }

  public void setRttReason(Reason value) {
    // Uses the same Reason type and value mapping as the wifi reason.
    alrirexJNI.WifiStatus_rttReason_set(swigCPtr, this, value.swigValue());
  }

  public Reason getRttReason() {
    return Reason.swigToEnum(alrirexJNI.WifiStatus_rttReason_get(swigCPtr, this));
  }

  public WifiStatus() {
    // Allocates a new native record owned by this wrapper.
    this(alrirexJNI.new_WifiStatus(), true);
  }

}
