/*
 * Turns the callbacks collected in an ObservableBuilder into an ObservableListener. For each of
 * the five events it does nothing when the matching callback is null, posts the call to the
 * builder's Handler when one is set, and otherwise calls it at once on the notifying thread. The
 * Observable argument is dropped, so callbacks see only the values. Callbacks are read from the
 * builder when an event fires, so setter calls made after subscribing still take effect.
 */
package com.zennetec.analytics.internal.utils.observables;

final class ListenerAdapter implements ObservableListener {

  final ObservableBuilder builder;

  ListenerAdapter(ObservableBuilder builder) {
    this.builder = builder;
  }

  @Override
  public Object getKey() {
    // The key is the builder's tag, which stays null unless setTag was called.
    return builder.tag;
  }

  private void notifyUnchanged(Object oldValue, Object newValue) {
    builder.onUnchanged.accept(oldValue, newValue);
  }

  @Override
  public void onUnchanged(Observable observable, Object oldValue, Object newValue) {
    if (builder.onUnchanged == null) {
      return;
    }
    if (builder.handler != null) {
      // Posting defers the call to the Handler's thread, and the lambda carries the values
      // captured at notification time.
      builder.handler.post(() -> notifyUnchanged(oldValue, newValue));
    } else {
      builder.onUnchanged.accept(oldValue, newValue);
    }
  }

  private void notifyUpdate(Object value) {
    builder.onUpdate.accept(value);
  }

  @Override
  public void onUpdate(Observable observable, Object value) {
    if (builder.onUpdate == null) {
      return;
    }
    if (builder.handler != null) {
      builder.handler.post(() -> notifyUpdate(value));
    } else {
      builder.onUpdate.accept(value);
    }
  }

  private void notifySubscribe(Object value) {
    builder.onSubscribe.accept(value);
  }

  @Override
  public void onSubscribe(Observable observable, Object value) {
    if (builder.onSubscribe == null) {
      return;
    }
    if (builder.handler != null) {
      builder.handler.post(() -> notifySubscribe(value));
    } else {
      builder.onSubscribe.accept(value);
    }
  }

  private void notifyChanged(Object oldValue, Object newValue) {
    builder.onChanged.accept(oldValue, newValue);
  }

  @Override
  public void onChanged(Observable observable, Object oldValue, Object newValue) {
    if (builder.onChanged == null) {
      return;
    }
    if (builder.handler != null) {
      builder.handler.post(() -> notifyChanged(oldValue, newValue));
    } else {
      builder.onChanged.accept(oldValue, newValue);
    }
  }

  private void notifyUnsubscribe(Object value) {
    builder.onUnsubscribe.accept(value);
  }

  @Override
  public void onUnsubscribe(Observable observable, Object value) {
    if (builder.onUnsubscribe == null) {
      return;
    }
    if (builder.handler != null) {
      builder.handler.post(() -> notifyUnsubscribe(value));
    } else {
      builder.onUnsubscribe.accept(value);
    }
  }
}
