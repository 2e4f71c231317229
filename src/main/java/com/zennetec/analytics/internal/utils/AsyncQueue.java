/*
 * Contract for a queue that runs a payload after a delay, with take to wait for it and clear to
 * cancel it.
 */
package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

public interface AsyncQueue<T> {
    boolean isPending();

    void post(long time, T content);

    void take() throws InterruptedException, TimeoutException;

    void cancelAfter(long time);

    void clear();
}
