/*
 * Produces a value on demand from no arguments, as a single-method callback.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Supplier<T> {
  T get();
}
