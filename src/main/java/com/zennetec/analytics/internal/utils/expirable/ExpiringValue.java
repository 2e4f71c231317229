/*
 * Caches one value and hides it once more than timeToLive clock units have passed since the last
 * setValue.
 */
package com.zennetec.analytics.internal.utils.expirable;

import com.zennetec.analytics.internal.utils.Clock;

public final class ExpiringValue<T> {

  private T value = null;
  private long timestamp;
  private long timeToLive;

  public ExpiringValue(long timeToLive) {
    this.timeToLive = timeToLive;
  }

  public long getTimeToLive() {
    return timeToLive;
  }

  public void setTimeToLive(long timeToLive) {
    this.timeToLive = timeToLive;
  }

  public void setValue(T value) {
    this.value = value;
    // Each store restarts the age, and a later change to timeToLive also applies to the value
    // already stored.
    timestamp = Clock.now();
  }

  public boolean isExpired() {
    long elapsedSinceStored = Clock.now() - timestamp;
    // At an age of exactly timeToLive the value still counts as live, since the comparison is
    // strictly greater.
    return elapsedSinceStored > timeToLive;
  }

  public T getValue() {
    if (isExpired()) {
      return null;
    }
    return value;
  }


}
