/*
 * Enum-like class for two movement states whose integer values are read from alrirexJNI at class
 * load instead of being counted locally. swigToEnum maps a native integer back to one of the two
 * constants. The two-argument constructor sets swigNext to the value plus one, and the field
 * initializer below later resets it to 0.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public final class movementStatus {
  public final static movementStatus MOVEMENT_STATUS_NOTMOVING = new movementStatus("MOVEMENT_STATUS_NOTMOVING", alrirexJNI.movementStatus_MOVEMENT_STATUS_NOTMOVING_get());
  public final static movementStatus MOVEMENT_STATUS_MOVING = new movementStatus("MOVEMENT_STATUS_MOVING", alrirexJNI.movementStatus_MOVEMENT_STATUS_MOVING_get());

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  public static movementStatus swigToEnum(int swigValue) {
    // Direct indexing hits only when a native value equals its position, 0 or 1. Any other value
    // is found by the scan, or makes the method throw IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + movementStatus.class + " with value " + swigValue);
  }

  private movementStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private movementStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private movementStatus(String swigName, movementStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Order determines the index tried first by swigToEnum.
   */
  private static movementStatus[] swigValues = { MOVEMENT_STATUS_NOTMOVING, MOVEMENT_STATUS_MOVING };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
