// Stand-in for the indoor-positioning vendor's generated (SWIG) enum ApplicationLifecycle, which its SDK ships and
// this project lacks: values are plain ordinals, as alrirexJNI hands them out.
package com.alrirex.android.sdk._internal.nativesdk;

public final class ApplicationLifecycle {
  private static final ApplicationLifecycle[] swigValues = new ApplicationLifecycle[0];
  private final int swigValue;

  private ApplicationLifecycle(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static ApplicationLifecycle swigToEnum(int swigValue) {
    for (ApplicationLifecycle value : swigValues)
      if (value.swigValue == swigValue)
        return value;
    throw new IllegalArgumentException("No enum " + ApplicationLifecycle.class + " with value " + swigValue);
  }
}
