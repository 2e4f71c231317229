/*
 * Wraps an event for redelivery; the registry unwraps it and posts the inner event.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

public final class StickyEvent<T extends BroadcastEvent> extends BroadcastEvent {
  private final T event;

  StickyEvent(T event) {
    super();
    this.event = event;
  }

  public T getEvent() {
    return event;
  }
}
