/*
 * Maps native memory-warning codes to named constants and back. The codes follow declaration order
 * from 0: UNKNOWN is 0, MODERATE 1, LOW 2 and CRITICAL 3.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public final class MemoryWarning {
  public final static MemoryWarning UNKNOWN = new MemoryWarning("UNKNOWN");
  public final static MemoryWarning MODERATE = new MemoryWarning("MODERATE");
  public final static MemoryWarning LOW = new MemoryWarning("LOW");
  public final static MemoryWarning CRITICAL = new MemoryWarning("CRITICAL");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes 0 to 3 resolve directly by index; any other code, such as 4, also fails the scan and
   * throws IllegalArgumentException.
   */
  public static MemoryWarning swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MemoryWarning.class + " with value " + swigValue);
  }

  private MemoryWarning(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Assigns an explicit code, and later one-argument constants count on from code plus one.
   */
  private MemoryWarning(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MemoryWarning(String swigName, MemoryWarning swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants, so it holds them already built and in code order.
   */
  private static MemoryWarning[] swigValues = { UNKNOWN, MODERATE, LOW, CRITICAL };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
