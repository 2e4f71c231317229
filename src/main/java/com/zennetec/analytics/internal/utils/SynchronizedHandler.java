package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.zennetec.analytics.internal.utils.functional.Mapper;

/**
 * Queue whose post and clear calls are synchronized on the underlying queue.
 */
final class SynchronizedHandler<T> extends MappedAsyncQueue<T> {

    public SynchronizedHandler(@NonNull Handler handler, @NonNull Mapper<Runnable, T> mapper) {
        super(handler, mapper);
    }

    @Override
    public void post(long delayMillis, @NonNull T t) {
        // synchronize adding to the queue in case other threads attempt to call post() too.
        synchronized (queue) {
            super.post(delayMillis, t);
        }
    }

    @Override
    public void clear() {
        synchronized (queue) {
            super.clear();
        }
    }
}
