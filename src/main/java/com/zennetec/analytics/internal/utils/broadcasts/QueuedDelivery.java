/*
 * Main-thread task posted by OrderedDispatcher; running it delivers the event to the subscriber
 * and then starts the dispatcher's next queued delivery, so order survives the thread hop.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.internal.utils.SafeTask;

final class QueuedDelivery extends SafeTask {
  final OrderedDispatcher queue;
  final BroadcastEvent event;
  final Subscriber subscriber;
  final boolean trackPending;
  final Completion completion;

  QueuedDelivery(OrderedDispatcher queue, BroadcastEvent event, Subscriber subscriber, boolean trackPending, Completion completion) {
    super();
    this.queue = queue;
    this.event = event;
    this.subscriber = subscriber;
    this.trackPending = trackPending;
    this.completion = completion;
  }

  @Override
  public void execute() {
    queue.deliverAndAdvance(event, subscriber, trackPending, completion);
  }
}
