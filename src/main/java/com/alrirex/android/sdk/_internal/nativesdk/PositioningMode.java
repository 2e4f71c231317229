/*
 * Enum-like class with four constants whose integer values are read from alrirexJNI getters when
 * the class is initialised, so the native side sets the numbering. Values cross the JNI boundary
 * as swigValue ints, and swigToEnum maps an int back to its constant.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import com.alrirex.android.sdk._internal.MessageJoiner;

public final class PositioningMode {
  public final static PositioningMode OFF = new PositioningMode("OFF", alrirexJNI.PositioningMode_OFF_get());
  public final static PositioningMode HIGH_ACCURACY = new PositioningMode("HIGH_ACCURACY", alrirexJNI.PositioningMode_HIGH_ACCURACY_get());
  public final static PositioningMode LOW_POWER = new PositioningMode("LOW_POWER", alrirexJNI.PositioningMode_LOW_POWER_get());
  public final static PositioningMode CART_MODE = new PositioningMode("CART_MODE", alrirexJNI.PositioningMode_CART_MODE_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The direct index path only works when a constant's native value equals its array position, for
   * example 1 giving HIGH_ACCURACY if that is its value. Otherwise it falls back to a scan. An int
   * matching no constant throws IllegalArgumentException.
   */
  public static PositioningMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException(MessageJoiner.join("No enum ", PositioningMode.class, " with value ", swigValue));
  }

  private PositioningMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Besides storing the given value, this sets swigNext to one past it. The static initializer of
   * swigNext later resets it to 0.
   */
  private PositioningMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PositioningMode(String swigName, PositioningMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants, so the array is filled with the built instances in declaration
   * order.
   */
  private static PositioningMode[] swigValues = { OFF, HIGH_ACCURACY, LOW_POWER, CART_MODE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
