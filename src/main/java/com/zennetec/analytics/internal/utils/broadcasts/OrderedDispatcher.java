/*
 * Runs one post's queued subscriber deliveries one after another: enqueue stores a task per
 * subscription, runNext starts the first, and each delivery ends in deliverAndAdvance, which calls
 * the subscriber and then runNext. The next delivery thus starts only after the previous
 * subscriber returns, even when deliveries hop between handler threads.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.HandlerUtils;

import java.util.LinkedList;

final class OrderedDispatcher {
  final SubscriberRegistry registry;
  /**
   * Pending tasks in subscription order; the chain pops them one at a time from whichever thread
   * finished the previous delivery.
   */
  private LinkedList<Runnable> pending;

  OrderedDispatcher(SubscriberRegistry registry) {
    this.registry = registry;
    pending = new LinkedList<Runnable>();
  }

  private void postDispatch(BroadcastEvent event,
                            Handler handler,
                            Subscriber subscriber,
                            boolean trackPending,
                            Completion completion) {
    routeToHandler(event, handler, subscriber, trackPending, completion);
  }

  private void invokeDispatch(BroadcastEvent event,
                              Subscriber subscriber,
                              boolean trackPending,
                              Completion completion) {
    deliverAndAdvance(event, subscriber, trackPending, completion);
  }

  private void routeToHandler(BroadcastEvent event,
                              Handler handler,
                              Subscriber subscriber,
                              boolean trackPending,
                              Completion completion) {
    // Unlike EventBus.dispatchOnHandler, this inline path ignores the subscription's immediate
    // flag; inline deliveries recurse through runNext, so the stack grows with each consecutive
    // inline subscriber.
    if (handler == null || HandlerUtils.isOnHandlerThread(handler)) {
      // If handler is null or already current, immediately dispatch and run subscription
      deliverAndAdvance(event, subscriber, trackPending, completion);
    } else if (HandlerUtils.isMainLooper(handler)) {
      // If handler is on main loop and we are not already on it, then queue up the task to run on
      // the main thread
      HandlerUtils.postToMain(new QueuedDelivery(this, event, subscriber, trackPending, completion));
    } else {
      // Post to the handler's thread
      HandlerUtils.postSafely(handler, () -> invokeDispatch(event, subscriber, trackPending, completion));
    }
  }

  final void deliverAndAdvance(BroadcastEvent event, Subscriber subscriber, boolean trackPending,
                               Completion completion) {
    registry.bus.invokeSubscriber(subscriber, event, trackPending, completion);
    // Advancing here, after the subscriber returns, is what keeps deliveries serial.
    runNext();
  }

  public void runNext() {
    // An empty queue ends the chain.
    Runnable run = pending.pollFirst();
    if (run != null) {
      run.run();
    }
  }

  public void enqueue(Subscription entry, BroadcastEvent event, boolean trackPending,  Completion completion) {
    final Handler handler = entry.getHandler();
    final Subscriber subscriber = entry.getSubscriber();
    pending.add(() -> {
      postDispatch(event, handler, subscriber, trackPending, completion);
    });
  }
}
