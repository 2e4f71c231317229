/*
 * Lets callers replace the held value, then notifies listeners with the previous one.
 */
package com.zennetec.analytics.internal.utils.observables;

public class MutableObservable<T> extends Observable<T> {

    public void setValue(T value) {
        T current = this.value;
        this.value = value;
        notifyListeners(current, false, false);
    }

}
