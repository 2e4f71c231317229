/*
 * Keeps posted events for replay to later subscribers, choosing per event class, through a
 * reflected field, between no storage, one event per class, or a set per class. storeSticky
 * records events as they are dispatched, deliverStickyTo replays them to a new subscription, and
 * replaceSticky, removeStickiesOf and getStickyEvents edit or read the stores under the object's
 * lock.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.constants.Constants;
import com.zennetec.analytics.internal.utils.SetMultimap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class StickyStore {
  final EventBus bus;
  /**
   * Holds the newest event per exact class for CLASS stickiness; EventBus.getStickyEvent reads it
   * directly without this object's lock.
   */
  ConcurrentHashMap<Class, BroadcastEvent> stickyByClass;
  /**
   * For SUBCLASSES stickiness: stored events grouped under their own runtime class.
   */
  private SetMultimap<Class, BroadcastEvent> stickySubclassIndex;

  StickyStore(EventBus bus) {
    this.bus = bus;
    stickyByClass = new ConcurrentHashMap<Class, BroadcastEvent>();
    stickySubclassIndex = new SetMultimap<Class, BroadcastEvent>();
  }

  @SuppressWarnings({"TryFinallyCanBeTryWithResources", "ConstantConditions"})
  private Stickiness stickinessOf(Class<? extends BroadcastEvent> event) {
    try {
      // getDeclaredField sees only fields declared on this exact class, so a subclass that does
      // not declare its own gets NONE; the Class passed to get is ignored for a static field, and
      // any failure falls back to NONE.
      Field field = event.getDeclaredField(Constants.decodeString(""));
      field.setAccessible(true);
      return (Stickiness) field.get(event);
    } catch (Exception ignore) {
    }
    return Stickiness.NONE;
  }

  public synchronized List<BroadcastEvent> replaceSticky(BroadcastEvent event) {
    List<BroadcastEvent> eventList = new ArrayList<BroadcastEvent>();
    switch (stickinessOf(event.getClass())) {
      case NONE:
        // Do not alter the stickies if invalid
        break;
      case CLASS:
        // Removes whatever event is stored for the class, and adds null to the list if none was.
        eventList.add(stickyByClass.remove(event.getClass()));
        break;
      case SUBCLASSES:
        eventList.add(stickySubclassIndex.remove(event.getClass(), event));
        break;
    }
    return eventList;
  }

  /**
   * Loop over the existing stickies and dispatch to a single client
   */
  public <T> void deliverStickyTo(Subscription<T> subscription) {
    BroadcastEvent exact;
    Set<BroadcastEvent> approximated;
    // Both lookups use the subscription's exact event class and are read under the lock, then
    // delivered outside it as untracked deliveries with no completion.
    synchronized (this) {
      exact = stickyByClass.get(subscription.getEventClass());
      approximated = stickySubclassIndex.get(subscription.getEventClass());
    }
    if (exact != null) {
      bus.deliverTo(subscription, exact, false, null);
    }
    if (approximated != null) {
      for (BroadcastEvent event : approximated) {
        bus.deliverTo(subscription, event, false, null);
      }
    }
  }

  public synchronized List<BroadcastEvent> removeStickiesOf(
          Class<? extends BroadcastEvent> eventClass
  ) {
    List<BroadcastEvent> events = new ArrayList<BroadcastEvent>();

    switch (stickinessOf(eventClass)) {

      case NONE:
        // Invalid
        break;

      case CLASS:
        BroadcastEvent event = stickyByClass.remove(eventClass);
        if (event != null) {
          events.add(event);
        }
        break;

      case SUBCLASSES:
        // Drops the whole group for the class, not a single event.
        Set<BroadcastEvent> types = stickySubclassIndex.removeAll(eventClass);
        if (types != null) {
          events.addAll(types);
        }
        break;
    }
    return events;
  }

  public synchronized boolean storeSticky(BroadcastEvent event) {
    Stickiness testCase = stickinessOf(event.getClass());
    switch (testCase) {

      case NONE:
        return false;

      case CLASS:
        stickyByClass.put(event.getClass(), event);
        return true;

      case SUBCLASSES:
        stickySubclassIndex.put(event.getClass(), event);
        return true;
    }
    // Reached only for a Stickiness value that has no case above.
    return false;
  }

  @SuppressWarnings("unchecked")
  public synchronized <T extends BroadcastEvent> List<T> getStickyEvents(Class<T> clazz) {
    List<T> eventList = new ArrayList<T>();
    switch (stickinessOf(clazz)) {
      case NONE:
        // Invalid
        break;
      case CLASS:
        BroadcastEvent event = stickyByClass.get(clazz);
        if (event != null) {
          eventList.add((T) event);
        }
        break;

      case SUBCLASSES:
        Set<BroadcastEvent> types = stickySubclassIndex.get(clazz);
        if (types != null) {
          for (BroadcastEvent type : types) {
            eventList.add((T) type);
          }
        }
        break;
    }
    return eventList;
  }
}
