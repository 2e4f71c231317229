/*
 * Represents four status constants as instances that each carry a name and an int code, and
 * swigToEnum turns a code back into its constant.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public final class SDKStatus {
  /**
   * These constants are built before the swigNext initializer runs, so they count up from the
   * field's default of 0. That gives codes 0 to 3 in declaration order.
   */
  public final static SDKStatus AVAILABLE = new SDKStatus("AVAILABLE");
  public final static SDKStatus LIMITED = new SDKStatus("LIMITED");
  public final static SDKStatus TEMPORARILY_UNAVAILABLE = new SDKStatus("TEMPORARILY_UNAVAILABLE");
  public final static SDKStatus OUT_OF_SERVICE = new SDKStatus("OUT_OF_SERVICE");

  private final int swigValue;
  private final String swigName;
  private static int swigNext = 0;
  private static SDKStatus[] swigValues = { AVAILABLE, LIMITED, TEMPORARILY_UNAVAILABLE, OUT_OF_SERVICE };

  public static SDKStatus swigToEnum(int swigValue) {
    // A code that equals its array position is returned directly, such as 2 for
    // TEMPORARILY_UNAVAILABLE. Otherwise a linear scan runs, and a code that matches no constant,
    // such as 7, throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SDKStatus.class + " with value " + swigValue);
  }

  private SDKStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SDKStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SDKStatus(String swigName, SDKStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

}
