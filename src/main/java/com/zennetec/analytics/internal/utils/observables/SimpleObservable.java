/*
 * A MutableObservable that starts with a given value and keeps the parent's setValue behaviour.
 */
package com.zennetec.analytics.internal.utils.observables;

public final class SimpleObservable<T> extends MutableObservable<T> {

  public SimpleObservable(T value) {
    this.value = value;
  }

  @Override
  public void setValue(T value) {
    super.setValue(value);
  }
}
