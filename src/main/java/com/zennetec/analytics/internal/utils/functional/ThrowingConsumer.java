/*
 * Accepts one value and may throw the checked type E given as the second generic.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface ThrowingConsumer<T,E extends Throwable> {
  void accept(T t) throws E;
}
