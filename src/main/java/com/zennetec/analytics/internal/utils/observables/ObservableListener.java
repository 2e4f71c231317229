package com.zennetec.analytics.internal.utils.observables;

public interface ObservableListener<T> {

    Object getKey();

    void onUnchanged(Observable2<T> observable, T oldValue, T newValue);

    void onUpdate(Observable2<T> observable, T value);

    void onSubscribe(Observable2<T> observable, T value);

    void onChanged(Observable2<T> observable, T oldValue, T newValue);

    void onUnsubscribe(Observable2<T> observable, T value);

}
