/*
 * Declares blocking waits, with and without time limits, plus release and a check of whether
 * release happened.
 */
package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

public interface Waiter {
  void await() throws InterruptedException, TimeoutException;

  void awaitMillis(long delay);

  void release();

  boolean isReleased();

  void awaitUntil(long thenMs);
}
