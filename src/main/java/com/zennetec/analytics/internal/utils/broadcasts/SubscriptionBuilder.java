/*
 * Fluent builder for one bus subscription; EventBus.subscriberBuilder fills in event class,
 * subscriber and bus, and subscribe forwards everything to EventBus.subscribe.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

public final class SubscriptionBuilder<T extends BroadcastEvent> {
  /**
   * Optional key for unregisterOwner.
   */
  private Object owner = null;
  private EventBus bus;
  private Class<T> eventClass;
  private Subscriber<T> subscriber;
  /**
   * No handler means delivery on the posting thread.
   */
  private Handler handler = null;
  /**
   * Integer.MIN_VALUE, so unless setPriority is called the registry delivers directly rather than
   * through the ordered queue.
   */
  private int priority = Integer.MIN_VALUE;
  private boolean immediate = false;

  public boolean subscribe() {
    // Needs a bus set first; returns false when the subscriber is already registered.
    return bus.subscribe(this.owner, this.eventClass, this.subscriber,
        this.handler, this.priority, this.immediate);
  }

  public SubscriptionBuilder<T> setHandler(Handler handler) {
    this.handler = handler;
    return this;
  }

  public SubscriptionBuilder<T> setBus(EventBus bus) {
    this.bus = bus;
    return this;
  }

  public SubscriptionBuilder<T> setSubscriber(Subscriber<T> subscriber) {
    this.subscriber = subscriber;
    return this;
  }

  public SubscriptionBuilder<T> setEventClass(Class<T> eventClass) {
    this.eventClass = eventClass;
    return this;
  }

  public boolean isImmediate() {
    return immediate;
  }

  public SubscriptionBuilder<T> setHandlerImmediate(
      Handler handler,
      boolean immediateIfOnTarget
  ) {
    this.handler = handler;
    this.immediate = true;
    return this;
  }

  public SubscriptionBuilder<T> setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public SubscriptionBuilder<T> setOwner(Object owner) {
    this.owner = owner;
    return this;
  }
}
