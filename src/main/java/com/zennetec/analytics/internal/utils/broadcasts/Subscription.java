/*
 * One registration: the subscriber, its event class, optional handler, priority, immediate flag
 * and creation time. Ordering puts higher priority first and breaks ties by creation time, while
 * equality and hash code depend only on the subscriber.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.Clock;

final class Subscription<T> implements Comparable<Subscription> {

  final EventBus bus;
  private final Handler handler;
  private final Subscriber<T> subscriber;
  final int priority;
  /**
   * Read by EventBus.dispatchOnHandler to run inline when already on the handler's thread.
   */
  final boolean immediate;
  private final long timestamp;
  private final Class<T> eventClass;

  @SuppressWarnings("unchecked")
  public Subscription(EventBus bus, Class eventClass, Subscriber subscriber, Handler handler, int priority, boolean immediateIfOnTarget) {
    this.bus = bus;
    this.handler = handler;
    this.subscriber = subscriber;
    this.priority = priority;
    this.immediate = immediateIfOnTarget;
    this.timestamp = Clock.now();
    this.eventClass = eventClass;
  }

  @Override
  public int compareTo(Subscription other) {
    // Arguments are reversed for descending order: priority 5 against 0 gives a negative result,
    // so 5 sorts first.
    int compare = Integer.compare(other.priority, this.priority);
    if (compare == 0) {
      // Equal priorities fall back to creation time, e.g. 100 before 200.
      compare = Long.compare(this.timestamp, other.timestamp);
    }
    return compare;
  }

  @SuppressWarnings("WeakerAccess")
  public int getPriority() {
    return priority;
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj.getClass() == Subscription.class) {
      Subscription subscription = (Subscription) obj;
      return subscriber.equals(subscription.subscriber);
    }
    // A bare Subscriber equal to the wrapped one also matches.
    if (Subscriber.class.isAssignableFrom(obj.getClass())) {
      return subscriber.equals(obj);
    }
    return false;
  }

  public Class<T> getEventClass() {
    return eventClass;
  }

  public Handler getHandler() {
    return handler;
  }

  @Override
  public int hashCode() {
    return subscriber.hashCode();
  }

  public Subscriber<T> getSubscriber() {
    return subscriber;
  }

  @Override
  public String toString() {
    return subscriber.getClass().getSimpleName();
  }
}
