/*
 * Two-argument form of the delayed-queue contract, where post schedules a pair of values after a
 * delay.
 */
package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

public interface BiAsyncQueue<T1,T2> {
    boolean isPending();


    void take() throws InterruptedException, TimeoutException;

    void cancelAfter(long time);

    void clear();

    void post(long sleepTime, T1 t1, T2 t2);



}
