/*
 * Lets a subclass hook callbacks onto the lifecycle events of one owner, and each callback
 * receives that owner. The constructor registers this observer with the owner's lifecycle,
 * subclasses add callbacks with addCallback, and each annotated handler forwards its event to
 * dispatchEvent. On destroy the observer unregisters and drops the owner.
 */
package com.zennetec.mobilesky.ui.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SGLifecycleObserver<T extends LifecycleOwner> implements LifecycleObserver {

  public interface Callback<T> {
    void invoke(T subject);
  }

  private final Map<Lifecycle.Event, List<Callback<T>>> callbacks;
  private T owner;

  protected SGLifecycleObserver(T owner) {
    this.callbacks = new HashMap<>();

    owner.getLifecycle().addObserver(this);
    this.owner = owner;
  }

  private void dispatchEvent(final Lifecycle.Event event) {
    if (!callbacks.containsKey(event)) {
      return;
    }

    for (Callback<T> callback : callbacks.get(event)) {
      callback.invoke(owner);
    }
  }

  /**
   * Creates an event's list on first use; adding the same callback twice makes it run twice.
   */
  protected void addCallback(final Lifecycle.Event event, final Callback<T> callback) {
    if (!callbacks.containsKey(event)) {
      callbacks.put(event, new ArrayList<>());
    }

    callbacks.get(event).add(callback);
  }

  /**
   * The lifecycle library calls ON_ANY handlers for every event, so these callbacks run on each
   * transition.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  public void invokeAny() {
    dispatchEvent(Lifecycle.Event.ON_ANY);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void invokeCreate() {
    dispatchEvent(Lifecycle.Event.ON_CREATE);
  }

  /**
   * ON_DESTROY callbacks run before owner is cleared, so they still receive the owner.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void invokeDestroy() {
    dispatchEvent(Lifecycle.Event.ON_DESTROY);

    if (owner != null) {
      owner.getLifecycle().removeObserver(this);
      owner = null;
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void invokePause() {
    dispatchEvent(Lifecycle.Event.ON_PAUSE);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void invokeResume() {
    dispatchEvent(Lifecycle.Event.ON_RESUME);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void invokeStart() {
    dispatchEvent(Lifecycle.Event.ON_START);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void invokeStop() {
    dispatchEvent(Lifecycle.Event.ON_STOP);
  }
}
