/*
 * Task that EventBus posts to a main-looper Handler for one subscriber delivery; running it passes
 * the stored event, subscriber, tracking flag and completion back to invokeSubscriber, which
 * handles cancellation and the pending count.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.internal.utils.SafeTask;

final class HandlerDelivery extends SafeTask {
  final EventBus bus;
  final Subscriber subscriber;
  final BroadcastEvent event;
  final boolean trackPending;
  final Completion completion;

  HandlerDelivery(
      EventBus bus,
      Subscriber subscriber,
      BroadcastEvent event,
      boolean trackPending,
      Completion completion
  ) {
    super();
    this.bus = bus;
    this.subscriber = subscriber;
    this.event = event;
    this.trackPending = trackPending;
    this.completion = completion;
  }

  @Override
  public void execute() {
    bus.invokeSubscriber(subscriber, event, trackPending, completion);
  }
}
