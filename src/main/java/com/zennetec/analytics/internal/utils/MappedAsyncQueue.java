/*
 * Implements AsyncQueue over one DelayedRunnable bound to the given Handler. post maps the content
 * to a Runnable, installs it as the task and then schedules it, while take, cancelAfter, clear and
 * isPending forward to the DelayedRunnable.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import java.util.concurrent.TimeoutException;

import com.zennetec.analytics.internal.utils.functional.Mapper;

class MappedAsyncQueue<T> implements  AsyncQueue<T>{

    private Mapper<Runnable, T> mapper;
    protected DelayedRunnable queue;


    public MappedAsyncQueue(Handler h, Mapper<Runnable, T> mapper) {
        queue = new DelayedRunnable(null, h);
        this.mapper = mapper;
    }

    @Override
    public boolean isPending() {
        return queue.isPending();
    }

    @Override
    public void post(long sleepTime, T content) {
        // The mapper runs on the posting thread, so the Runnable is built before scheduling, not
        // when it fires.
        queue.setTask(mapper.map(content));
        queue.postDelayed(sleepTime);
    }

    @Override
    public void take() throws InterruptedException, TimeoutException {
        queue.await();
    }

    @Override
    public void cancelAfter(long time) {
        queue.setMaxDelay(time);
    }

    @Override
    public void clear() {
        queue.cancel();
    }
}
