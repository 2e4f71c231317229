// Stand-in for the indoor-positioning vendor's location fix (its SDK is not available to this
// project), with the values the app reads.
package com.alrirex.android.sdk;

public class IALocation {
  private final double latitude;
  private final double longitude;
  private final int floorLevel;
  private final double accuracy;

  public IALocation(double latitude, double longitude, int floorLevel, double accuracy) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.floorLevel = floorLevel;
    this.accuracy = accuracy;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public int getFloorLevel() {
    return floorLevel;
  }

  /** Radius of the fix's uncertainty, in meters. */
  public double getAccuracy() {
    return accuracy;
  }
}
