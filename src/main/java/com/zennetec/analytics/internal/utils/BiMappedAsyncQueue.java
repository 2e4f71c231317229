/*
 * Implements BiAsyncQueue over one DelayedRunnable bound to the given Handler. post turns both
 * arguments into a Runnable through the mapper, installs it as the runnable's task and then
 * schedules it, while the other methods forward to the DelayedRunnable.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import java.util.concurrent.TimeoutException;

import com.zennetec.analytics.internal.utils.functional.BiFunction;

class BiMappedAsyncQueue<T1,T2> implements BiAsyncQueue<T1,T2> {
    protected DelayedRunnable queue;
    private BiFunction<Runnable, T1, T2> mapper;


     public BiMappedAsyncQueue(Handler h, BiFunction<Runnable, T1, T2> mapper) {
         queue = new DelayedRunnable(null, h);
         this.mapper = mapper;
     }



    @Override
    public boolean isPending() {
        return queue.isPending();
    }

    @Override
    public void take() throws InterruptedException, TimeoutException {
        queue.await();
    }

    @Override
    public void cancelAfter(long maxTimeMs) {
        queue.setMaxDelay(maxTimeMs);
    }

    @Override
    public void clear() {
        queue.cancel();
    }

    @Override
    public void post(long delay, T1 t1, T2 t2) {
        // The mapper runs on the caller's thread at post time, not on the Handler when the task
        // fires, and the task must be set before postDelayed.
        queue.setTask(mapper.apply(t1,t2));
        queue.postDelayed(delay);
    }
}
