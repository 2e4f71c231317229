/*
 * Holds a value and listeners that are told of subscription, unsubscription and updates. The
 * listener list is created on the first add and set back to null when the last listener leaves, so
 * every reader checks for null. notifyListeners compares the value passed in with the stored one:
 * each listener gets onUpdate, then onChanged or onUnchanged chosen by Objects.equals.
 */
package com.zennetec.analytics.internal.utils.observables;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class Observable<T> {

    protected T value;
    protected List<ObservableListener<T>> listeners;

    /**
     * The unsubscribe notice goes out even when the listener was not in the list, in which case
     * false is returned.
     */
    public boolean removeListener(ObservableListener<T> listener, boolean notify) {
        if (listeners == null) {
            return false;
        }
        boolean removed = listeners.remove(listener);
        if (listeners.isEmpty()) {
            listeners = null;
        }
        if (notify) {
            notifyListener(listener, value, false, true);
        }
        return removed;
    }

    public void addListener(ObservableListener<T> listener, boolean notify) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
        if (notify) {
            notifyListener(listener, value, true, false);
        }
    }

    public void addListener(ObservableListener<T> listener) {
        addListener(listener, true);
    }

    public boolean removeListener(ObservableListener<T> listener) {
        return removeListener(listener, true);
    }

    /**
     * Iteration runs over a snapshot of the copy-on-write list, so removing inside the loop is
     * allowed; key must not be null, and each removal notifies.
     */
    public void removeListenersByKey(Object key) {
        if (listeners != null) {
            for (ObservableListener<T> l : listeners) {
                if (key.equals(l.getKey())) {
                    removeListener(l);
                }
            }
        }
    }

    public T getValue() {
        return value;
    }


    private boolean hasChanged(T value) {
        return !Objects.equals(value, this.value);
    }

    protected void notifyListeners(T currentValue, boolean isSubscription, boolean isUnsubscription) {
        if (listeners != null) {
            for (ObservableListener<T> listener : listeners) {
                notifyListener(listener, currentValue, isSubscription, isUnsubscription);
            }
        }
    }

    /**
     * Subscription and unsubscription carry the stored value; currentValue 3 with a stored 5 gives
     * onChanged(3, 5), both 5 gives onUnchanged.
     */
    protected void notifyListener(ObservableListener<T> listener, T currentValue, boolean isSubscription, boolean isUnsubscription) {
        if (isSubscription) {
            listener.onSubscribe(this, value);
        } else if (isUnsubscription) {
            listener.onUnsubscribe(this, value);
        } else {
            listener.onUpdate(this, this.value);
            if (hasChanged(currentValue)) {
                listener.onChanged(this, currentValue, this.value);
            } else {
                listener.onUnchanged(this, currentValue, this.value);
            }
        }
    }
}
