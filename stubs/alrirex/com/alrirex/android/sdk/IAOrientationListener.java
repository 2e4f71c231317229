// Stand-in for the indoor-positioning vendor's orientation listener (its SDK is not available to
// this project), with the callbacks the app implements.
package com.alrirex.android.sdk;

public interface IAOrientationListener {
  void onHeadingChanged(long timestamp, double heading);

  void onOrientationChange(long timestamp, double[] quaternion);
}
