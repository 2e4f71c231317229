/*
 * Keeps the bus's registrations and fans each post out to them. register adds a Subscription under
 * its event class and records the subscriber and optional owner; postEvent gathers a sorted
 * snapshot of matching subscriptions, sets the event's pending count, and either delivers each at
 * once or queues it on a fresh OrderedDispatcher. Registration, snapshotting and unregistering
 * synchronize on the registry, while delivery itself runs outside the lock.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class SubscriberRegistry {
  final EventBus bus;
  private HashMap<Class, List<Subscription>> subscriptionsByEvent;
  /**
   * Maps each registered subscriber to its event class; register checks it to reject a subscriber
   * that is already present.
   */
  private HashMap<Subscriber, Class> eventByHandler;
  /**
   * Subscribers grouped by the owner passed to register, used by unregisterOwner.
   */
  private HashMap<Object, List<Subscriber>> subscribersByOwner;

  SubscriberRegistry(EventBus bus) {
    this.bus = bus;
    subscriptionsByEvent = new HashMap<>();
    eventByHandler = new HashMap<Subscriber, Class>();
    subscribersByOwner = new HashMap<Object, List<Subscriber>>();
  }

  private static List newArrayList() {
    return new ArrayList();
  }

  private static void copyInto(ArrayList output, List input) {
    Subscription[] array = new Subscription[input.size()];
    for (Subscription subscription : (Subscription[]) input.toArray(array)) {
      output.add(subscription);
    }
  }

  private void registerForSubtypes(Subscriber subscriber, final Class eventClass) {
    for (Class oldClass : subscriptionsByEvent.keySet()) {
      if (eventClass.isAssignableFrom(oldClass)) {
        CollectionUtils.updateListEntry(subscriptionsByEvent, oldClass, subscriber, true);
      }
    }
  }

  private synchronized Collection<Subscription> collectSubscriptions(
          Class<? extends BroadcastEvent> classes) {

    ArrayList<Subscription> subscriptions = new ArrayList<Subscription>();
    // Copies subscriptions for each type that ReflectionUtils.anyTypeMatches visits for the event
    // class into a new list, so delivery iterates a snapshot unaffected by later registrations.
    ReflectionUtils.anyTypeMatches(classes, type -> collectInto(subscriptions, (Class) type));
    // Sorts by Subscription.compareTo: higher priority first, then earlier registration.
    Collections.sort(subscriptions);
    return subscriptions;
  }

  private void unregisterSubscribers(List subscriptions) {
    for (Subscriber entry : (List<Subscriber>) subscriptions) {
      unregister(entry);
    }
  }

  private boolean collectInto(ArrayList subscriptions, Class entry) {
    CollectionUtils.ifPresent(subscriptionsByEvent, entry, subscribers -> copyInto(subscriptions, subscribers));
    // Never reports a match, so the copying side effect is the only result.
    return false;
  }

  private static List newSubscriptionList() {
    return new ArrayList<Subscription>();
  }

  public synchronized <T> boolean unregister(Subscriber<T> subscriber) {
    return CollectionUtils.ifPresent(eventByHandler, subscriber, type -> registerForSubtypes(subscriber, type));
  }

  @SuppressWarnings("unchecked")
  public <T> Subscription<T> register(
          Object owner,
          Class<T> eventClass,
          Subscriber<T> subscriber,
          Handler handler,
          int priority,
          boolean immediate
  ) {
    synchronized (this) {
      // A duplicate returns null, which EventBus.subscribe turns into false without replaying
      // stickies.
      if (eventByHandler.containsKey(subscriber)) {
        // Already registered return
        return null;
      }
      if (owner != null) {
        // If we have an owner add them together
        CollectionUtils.addToList(subscribersByOwner, owner, subscriber, SubscriberRegistry::newArrayList);
      }

      Subscription<T> candidate = new Subscription<T>(bus, eventClass, subscriber, handler, priority, immediate);

      CollectionUtils.addToList(subscriptionsByEvent, eventClass, candidate, SubscriberRegistry::newSubscriptionList);

      eventByHandler.put(subscriber, eventClass);
      return candidate;
    }
  }

  /**
   * Dispatches events to listeners.
   */
  public void postEvent(
          BroadcastEvent event,
          boolean trackPending,
          Completion completion
  ) {
    if (event instanceof StickyEvent<?>) {
      // Unwrap the sticky event
      postEvent(((StickyEvent<?>) event).getEvent(), trackPending, completion);
      return;
    }

    Collection<Subscription> allSubscriptions = collectSubscriptions(event.getClass());

    if (trackPending) {
      // Every matching subscription counts, e.g. three give a count of 3 and the completion runs
      // after the third tracked delivery; with none the count is 0 and the completion never runs.
      event.setPendingCount(allSubscriptions.size());
    }

    // Create an ordered invoker
    OrderedDispatcher orderedInvoker = new OrderedDispatcher(this);

    // Subscriptions are sorted by priority; the rest are queued to be delivered in that order
    for (Subscription entry : allSubscriptions) {
      // Sorting puts these last, yet they are dispatched in this loop before runNext starts any
      // queued delivery; SubscriptionBuilder's default priority lands here.
      if (entry.priority == Integer.MIN_VALUE) {
        // Lowest priority is delivered directly, outside the ordered queue
        bus.deliverTo(entry, event, trackPending, completion);
      } else {
        // Pass to the ordered version
        orderedInvoker.enqueue(entry, event, trackPending, completion);
      }
    }

    // Start the ordered deliveries.
    orderedInvoker.runNext();
  }

  @SuppressWarnings("UnusedReturnValue")
  public synchronized boolean unregisterOwner(Object owner) {
    return CollectionUtils.ifPresent(subscribersByOwner, owner, this::unregisterSubscribers);
  }
}
