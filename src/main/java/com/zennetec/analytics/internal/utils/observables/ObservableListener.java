/*
 * Receives an observable's subscription and value events. getKey returns an identifier for the
 * listener, and the two-value methods get both the old and the new value.
 */
package com.zennetec.analytics.internal.utils.observables;

public interface ObservableListener<T> {

    Object getKey();

    void onUnchanged(Observable<T> observable, T oldValue, T newValue);

    void onUpdate(Observable<T> observable, T value);

    void onSubscribe(Observable<T> observable, T value);

    void onChanged(Observable<T> observable, T oldValue, T newValue);

    void onUnsubscribe(Observable<T> observable, T value);

}
