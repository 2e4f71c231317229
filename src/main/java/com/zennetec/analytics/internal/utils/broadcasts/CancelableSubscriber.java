/*
 * Subscriber that receives canceled events through onCancelled instead of onEvent.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

public interface CancelableSubscriber<T> extends Subscriber<T> {

  void onCancelled(T event) throws Exception;
}
