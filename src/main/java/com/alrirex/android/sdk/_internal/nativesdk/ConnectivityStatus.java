/*
 * Java handle for a native record holding a connection type and a connected flag, with each getter
 * and setter reading or writing the native field through JNI. Type is an int-backed, enum-like
 * class, and its values are turned into native integers and back on each access.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class ConnectivityStatus {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public ConnectivityStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectivityStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(ConnectivityStatus obj) {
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
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_ConnectivityStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setType(Type arg0) {
    // A null type throws NullPointerException on swigValue before the native field is touched.
    alrirexJNI.ConnectivityStatus_type_set(swigCPtr, this, arg0.swigValue());
  }

  public Type getType() {
    // The native integer is mapped back through swigToEnum, which throws if the native side stores
    // a value with no matching constant.
    return Type.swigToEnum(alrirexJNI.ConnectivityStatus_type_get(swigCPtr, this));
  }

  public void setConnected(boolean arg0) {
    alrirexJNI.ConnectivityStatus_connected_set(swigCPtr, this, arg0);
  }

  public boolean getConnected() {
    return alrirexJNI.ConnectivityStatus_connected_get(swigCPtr, this);
  }

  public ConnectivityStatus() {
    this(alrirexJNI.new_ConnectivityStatus(), true);
  }

  /**
   * Constants get values in declaration order: UNKNOWN 0, CELLULAR 1, WIFI 2, OTHER 3.
   */
  public final static class Type {
    public final static Type UNKNOWN = new Type("UNKNOWN");
    public final static Type CELLULAR = new Type("CELLULAR");
    public final static Type WIFI = new Type("WIFI");
    public final static Type OTHER = new Type("OTHER");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static Type swigToEnum(int swigValue) {
      // Fast path when the value equals its array index, for example 2 finds swigValues[2], WIFI;
      // otherwise a linear scan covers non-contiguous values.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      // For example, 7 matches nothing and ends here.
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    private Type(String swigName) {
      this.swigName = swigName;
      // Takes the next free value and advances the counter; the other two constructors instead set
      // the counter to one past an explicit value.
      this.swigValue = swigNext++;
    }

    private Type(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Type(String swigName, Type swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Type[] swigValues = { UNKNOWN, CELLULAR, WIFI, OTHER };
    /**
     * Static fields initialize in textual order, so the constants above were built first, counting
     * from the default 0; this line then resets the counter to 0.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
