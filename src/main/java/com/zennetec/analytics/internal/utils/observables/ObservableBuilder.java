/*
 * Collects per-event callbacks, an optional tag and an optional Handler, and subscribe wraps them
 * in a ListenerAdapter that it adds to the given Observable. Setters return the builder for
 * chaining. The adapter keeps a reference to this builder, not a copy, so several subscriptions
 * made from one builder share its callbacks and later setter calls change them all.
 */
package com.zennetec.analytics.internal.utils.observables;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.BiConsumer;
import com.zennetec.analytics.internal.utils.functional.Consumer;

public final class ObservableBuilder<T> {

    /**
     * Each flag is a distinct bit and they can be OR-ed, so FLAG_UNCHANGED | FLAG_CHANGED is 2 | 8
     * = 10 and selects both two-value events.
     */
    public static final int FLAG_SUBSCRIBE = 1;
    public static final int FLAG_UNCHANGED = 2;
    public static final int FLAG_UPDATE = 1 << 2;
    public static final int FLAG_CHANGED = 1 << 3;
    public static final int FLAG_UNSUBSCRIBE = 1 << 4;

    Consumer<T> onSubscribe;
    Consumer<T> onUpdate;
    BiConsumer<T,T> onChanged;
    BiConsumer<T,T> onUnchanged;
    Consumer<T> onUnsubscribe;

    Object tag;
    Handler handler;

    private ObservableListener<T> createListener() {
        return new ListenerAdapter(this);
    }

    public ObservableListener<T> subscribe(Observable<T> observable) {
        ObservableListener<T> listener = createListener();
        observable.addListener(listener);
        return listener;
    }

    public ObservableBuilder<T> setOnSubscribe(Consumer<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
        return this;
    }

    public ObservableBuilder<T> setConsumersForFlags(int flags, Consumer<T> callback) {
        // Bits that are not set leave their callback untouched. For example, flags 5 sets only
        // onSubscribe (bit 1) and onUpdate (bit 4).
        if ((flags & FLAG_SUBSCRIBE) > 0) this.onSubscribe = callback;
        // The two-value events are fitted to the single-value callback by passing only the new
        // value v2.
        if ((flags & FLAG_UNCHANGED) > 0) this.onUnchanged = (v1,v2) -> callback.accept(v2);
        if ((flags & FLAG_UPDATE) > 0) this.onUpdate = callback;
        if ((flags & FLAG_CHANGED) > 0) this.onChanged = ((v1, v2) -> callback.accept(v2));
        if ((flags & FLAG_UNSUBSCRIBE) > 0) this.onUnsubscribe = callback;
        return this;
    }

    public ObservableBuilder<T> setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ObservableBuilder<T> setOnUnchanged(BiConsumer<T,T> onUnchanged) {
        this.onUnchanged = onUnchanged;
        return this;
    }

    public ObservableBuilder<T> setOnUpdate(Consumer<T> onUpdate) {
        this.onUpdate = onUpdate;
        return this;
    }

    public ObservableBuilder<T> setOnChanged(BiConsumer<T,T> onChanged) {
        this.onChanged = onChanged;
        return this;
    }

    public ObservableBuilder<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ObservableBuilder<T> setOnUnsubscribe(Consumer<T> onUnsubscribe) {
        this.onUnsubscribe = onUnsubscribe;
        return this;
    }


}
