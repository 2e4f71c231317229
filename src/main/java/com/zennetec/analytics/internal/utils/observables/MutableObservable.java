package com.zennetec.analytics.internal.utils.observables;

public class MutableObservable<T> extends Observable2<T> {

    public void setValue(T value) {
        T current = this.value;
        this.value = value;
        notifyListeners(current, false, false);
    }

}
