// Stand-in for the indoor-positioning vendor's location request (its SDK is not available to this
// project): the update settings the app sets.
package com.alrirex.android.sdk;

public class IALocationRequest {
  private long fastestInterval;
  private float smallestDisplacement;

  public static IALocationRequest create() {
    return new IALocationRequest();
  }

  public long getFastestInterval() {
    return fastestInterval;
  }

  public void setFastestInterval(long fastestInterval) {
    this.fastestInterval = fastestInterval;
  }

  public float getSmallestDisplacement() {
    return smallestDisplacement;
  }

  public void setSmallestDisplacement(float smallestDisplacement) {
    this.smallestDisplacement = smallestDisplacement;
  }
}
