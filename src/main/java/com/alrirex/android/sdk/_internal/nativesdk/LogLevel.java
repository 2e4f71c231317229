/*
 * Maps native log-level codes to named constants and back. The codes follow declaration order from
 * 0: error is 0, warn 1, info 2, debug 3 and fatal 4.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public final class LogLevel {
  public final static LogLevel error = new LogLevel("error");
  public final static LogLevel warn = new LogLevel("warn");
  public final static LogLevel info = new LogLevel("info");
  public final static LogLevel debug = new LogLevel("debug");
  public final static LogLevel fatal = new LogLevel("fatal");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes 0 to 4 resolve directly by index; any other code, such as 5 or -1, also fails the scan
   * and throws IllegalArgumentException.
   */
  public static LogLevel swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LogLevel.class + " with value " + swigValue);
  }

  private LogLevel(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Assigns an explicit code, and later one-argument constants count on from code plus one.
   */
  private LogLevel(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LogLevel(String swigName, LogLevel swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants, so it holds them already built and in code order.
   */
  private static LogLevel[] swigValues = { error, warn, info, debug, fatal };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
