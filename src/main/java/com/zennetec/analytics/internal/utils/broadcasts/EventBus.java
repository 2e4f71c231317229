package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;

import java.util.List;

public final class EventBus {
  public static final int DEFAULT_PRIORITY = 0;
  public static final int LOW_PRIORITY = Integer.MIN_VALUE / 2 - 1;
  public static final int SECOND_LOWEST_PRIORITY = Integer.MIN_VALUE + 1;
  public static final int LOWEST_PRIORITY = Integer.MIN_VALUE;
  public static final int HIGHEST_PRIORITY = Integer.MAX_VALUE;
  public static final int HIGH_PRIORITY = Integer.MAX_VALUE / 2;
  public static final String EMPTY = "";
  private SubscriberRegistry registry;
  private StickyStore stickyCache;
  private String name;

  public EventBus(String name) {
    registry = new SubscriberRegistry(this);
    stickyCache = new StickyStore(this);
    this.name = name;
  }

  public static String unscramble(Object input) {
    String scrambled = (String) input;
    char[] chars = new char[scrambled.length()];
    for (int i = chars.length - 1; i >= 0; i -= 2) chars[i] = (char) (scrambled.charAt(i) ^ 0x0f);

    // Second char might not exist if there's an odd amount
    for (int i = chars.length - 2; i >= 0; i -= 2) chars[i] = (char) (scrambled.charAt(i) ^ 0x29);

    return new String(chars);
  }

  /**
   * Dispatch to the Handler; runs inline if immediate and already on the handler's thread.
   */
  private void dispatchOnHandler(
          BroadcastEvent event,
          Handler receiver,
          Subscriber subscriber,
          boolean immediate,
          boolean trackPending,
          Completion completion
  ) {
    if (receiver != null) {
      //noinspection SimplifiableIfStatement
      if (immediate && HandlerUtils.isOnHandlerThread(receiver)) {
        // Already on the handler's thread, run inline
        invokeSubscriber(subscriber, event, trackPending, completion);
      } else if (HandlerUtils.isMainLooper(receiver)) {
        HandlerUtils.postSafely(receiver, new HandlerDelivery(this, subscriber, event, trackPending, completion));
      } else {
        HandlerUtils.postSafely(receiver, () -> invokeLater(subscriber, event, trackPending, completion));
      }

    } else {
      // Direct to subscriber
      invokeSubscriber(subscriber, event, trackPending, completion);
    }
  }

  @SuppressWarnings("rawtypes")
  private void dispatch(
          BroadcastEvent event,
          boolean sticky,
          boolean trackPending,
          Completion completion
  ) {
    if (event.bus == null || event.bus == this) {
      event.bus = this;
    } else {
      // An event may only be posted to a single bus
      throw new UnsupportedOperationException(EventBus.unscramble(""));
    }
    if (!sticky && event.isCanceled()) {
      // Canceled events are not delivered
      return;
    }
    // Store the sticky before delivering
    stickyCache.storeSticky(event);

    registry.postEvent(event, trackPending, completion);
  }

  /**
   * Delivers the event to the subscriber, or to its cancel callback if the event is canceled.
   * Runs the completion once the last tracked delivery has finished.
   */
  @SuppressWarnings({"unchecked", "WeakerAccess"})
  final void invokeSubscriber(
          Subscriber<Object> subscription,
          BroadcastEvent event,
          boolean trackPending,
          Completion completion
  ) {
    try {
      if (!event.isCanceled()) {
        subscription.onEvent(event);
      } else if (subscription instanceof CancelableSubscriber) {
        CancelableSubscriber<Object> subscriber = (CancelableSubscriber<Object>) subscription;
        subscriber.onCancelled(event);
      }
    } catch (Exception e) {
      // Subscriber failures are logged and not rethrown
      AnalyticsLogger.logError(e, EventBus.unscramble(""));
    } finally {
      if (trackPending && event.decrementAndCheckZero()) {
        completion.complete();
      }
    }
  }

  private void invokeLater(
          Subscriber subscriber,
          BroadcastEvent event,
          boolean trackPending,
          Completion completion
  ) {
    invokeSubscriber(subscriber, event, trackPending, completion);
  }

  final void deliverTo(
          Subscription subscription,
          BroadcastEvent event,
          boolean trackPending,
          Completion completion
  ) {
    dispatchOnHandler(event, subscription.getHandler(), subscription.getSubscriber(), subscription.immediate, trackPending, completion);
  }

  /**
   * Unregisters a subscriber from all future events.
   */
  public <T extends BroadcastEvent> boolean unregister(Subscriber<T> subscriber) {
    return registry.unregister(subscriber);
  }

  /**
   * Posts an event; the completion runs after every subscriber has handled it.
   */
  @SuppressWarnings("unused")
  public void post(BroadcastEvent event, Completion completion) {
    dispatch(event, false /* not a sticky event */, true /* tracked */, completion);
  }

  /**
   * Marks the event as canceled, removes it from the sticky store and delivers it again so that
   * cancel-aware subscribers are notified.
   */
  @SuppressWarnings("WeakerAccess")
  public void postSticky(BroadcastEvent event) {
    event.canceled = true;
    stickyCache.replaceSticky(event);
    dispatch(new StickyEvent<>(event), true /* is a sticky event */, false /* not tracked */, null);
  }

  @SuppressWarnings("UnusedReturnValue")
  public <T> boolean subscribe(
          Object owner,
          Class<T> objectClass,
          Subscriber<T> subscriber,
          Handler handler,
          int priority,
          boolean immediateIfOnTarget
  ) {
    Subscription<T> subscription = registry.register(owner, objectClass, subscriber, handler, priority, immediateIfOnTarget);
    if (subscription == null) {
      return false;
    }
    stickyCache.deliverStickyTo(subscription);
    return true;
  }

  @SuppressWarnings("unused")
  public <T extends BroadcastEvent> SubscriptionBuilder<T> subscriberBuilder(
          Class<T> tClass,
          Subscriber<T> subscriber
  ) {
    return new SubscriptionBuilder<T>().setEventClass(tClass).setSubscriber(subscriber).setBus(this);
  }

  @SuppressWarnings("WeakerAccess")
  public String getName() {
    return name;
  }

  public void unregisterOwner(Object owner) {
    registry.unregisterOwner(owner);
  }

  public void removeStickyEvents(Class<? extends BroadcastEvent> eventClass) {
    List<BroadcastEvent> eventList = stickyCache.removeStickiesOf(eventClass);
    for (BroadcastEvent event : eventList) {
      // Deliver each removed sticky as canceled
      event.canceled = true;
      dispatch(new StickyEvent<>(event), true /* sticky */, false /* tracked */, null);
    }
  }

  /**
   * Posts an event without completion tracking.
   */
  public void dispatchNow(BroadcastEvent event) {
    dispatch(event, false, false, null);
  }

  @SuppressWarnings({"unchecked", "unused"})
  public <T extends BroadcastEvent> T getStickyEvent(Class<T> target) {
    return (T) stickyCache.stickyByClass.get(target);
  }

  @SuppressWarnings("unused")
  public <T extends BroadcastEvent> List<T> getStickyEvents(Class<T> target) {
    return stickyCache.getStickyEvents(target);
  }
}
