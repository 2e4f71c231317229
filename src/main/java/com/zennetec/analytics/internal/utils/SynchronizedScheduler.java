/*
 * Runs the parent queue's clear and post while holding a lock on its queue field, so a clear on
 * one thread cannot interleave with a post on another.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.BiFunction;

/**
 * <p>A scheduler whose clear and post operations are synchronized on the underlying queue.</p>
 */
final class SynchronizedScheduler<T1, T2> extends BiMappedAsyncQueue<T1, T2>
{
    public SynchronizedScheduler(Handler handler, BiFunction<Runnable, T1, T2> scheduler)
    {
        super(handler, scheduler);
    }

    @Override
    public void clear()
    {
        synchronized (queue)
        {
            super.clear();
        }
    }

    @Override
    public void post(long delay, T1 width, T2 work)
    {
        // The lock is held for the whole parent call, and delay, width and work are passed to it
        // unchanged.
        synchronized (queue)
        {
            super.post(delay, width, work);
        }
    }
}
