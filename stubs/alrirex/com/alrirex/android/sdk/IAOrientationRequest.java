// Stand-in for the indoor-positioning vendor's orientation request (its SDK is not available to
// this project): how much heading and orientation must change before an update.
package com.alrirex.android.sdk;

public class IAOrientationRequest {
  private final double headingSensitivity;
  private final double orientationSensitivity;

  public IAOrientationRequest(double headingSensitivity, double orientationSensitivity) {
    this.headingSensitivity = headingSensitivity;
    this.orientationSensitivity = orientationSensitivity;
  }

  public double getHeadingSensitivity() {
    return headingSensitivity;
  }

  public double getOrientationSensitivity() {
    return orientationSensitivity;
  }
}
