// Stand-in for the indoor-positioning vendor's generated (SWIG) enum ThermalState, which its SDK ships and
// this project lacks: values are plain ordinals, as alrirexJNI hands them out.
package com.alrirex.android.sdk._internal.nativesdk;

public final class ThermalState {
  private static final ThermalState[] swigValues = new ThermalState[0];
  private final int swigValue;

  private ThermalState(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static ThermalState swigToEnum(int swigValue) {
    for (ThermalState value : swigValues)
      if (value.swigValue == swigValue)
        return value;
    throw new IllegalArgumentException("No enum " + ThermalState.class + " with value " + swigValue);
  }
}
