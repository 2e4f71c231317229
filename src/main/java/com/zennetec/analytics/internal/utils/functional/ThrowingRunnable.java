/*
 * Runs an action with no arguments that may throw the checked throwable type T.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface ThrowingRunnable<T extends Throwable> {

  void run() throws T;

}
