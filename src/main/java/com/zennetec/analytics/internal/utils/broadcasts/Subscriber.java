package com.zennetec.analytics.internal.utils.broadcasts;

/**
 * Receives events posted to an EventBus.
 *
 * @param <T> the type of event that this Subscriber will handle.
 */
public interface Subscriber<T> {
  /**
   * Invoked when an event gets posted. Exceptions thrown here are caught and logged.
   */
  void onEvent(T event) throws Exception;
}
