/*
 * Base event type: records its creation time and thread, orders events by that time, and carries
 * the bus, cancel flag and pending-delivery count that EventBus sets while posting it.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.utils.Clock;

public class BroadcastEvent implements Comparable<BroadcastEvent> {

  /**
   * Default stickiness of an event type.
   */
  public static final Stickiness STICKINESS = Stickiness.NONE;
  private final long timestamp;
  private final String threadName;
  boolean canceled;
  /**
   * Set by the first dispatch; until then isCanceled and cancel throw.
   */
  EventBus bus;
  /**
   * Counts tracked deliveries left; set by setPendingCount and lowered under this object's
   * monitor.
   */
  private int pendingCount;

  public BroadcastEvent() {
    this.timestamp = Clock.now();
    this.threadName = Thread.currentThread().getName();
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean isCanceled() {
    if (bus == null) {
      throw new IllegalStateException(Constants.decodeString(""));
    }
    return canceled;
  }

  public void cancel() {
    if (bus != null) {
      bus.postSticky(this);
    } else {
      throw new IllegalStateException(Constants.decodeString(""));
    }
  }

  /**
   * Sets how many tracked deliveries must still finish for this event.
   */
  void setPendingCount(int count) {
    this.pendingCount = count;
  }

  /**
   * Called when a tracked delivery has finished. Returns true once the count reaches zero.
   */
  boolean decrementAndCheckZero() {
    synchronized (this) {
      // Only the call that brings the count to exactly zero returns true, so the completion runs
      // once.
      this.pendingCount = pendingCount - 1;
      return pendingCount == 0;
    }
  }

  @Override
  public String toString() {
    String str = super.toString();
    // Keeps the simple name and hash suffix, e.g. "com.a.MyEvent@1f" becomes "MyEvent@1f".
    int index = str.lastIndexOf('.') + 1;
    return str.substring(index);
  }

  public String getThreadName() {
    return threadName;
  }

  @Override
  public int compareTo(BroadcastEvent another) {
    return Long.compare(timestamp, another.timestamp);
  }
}
