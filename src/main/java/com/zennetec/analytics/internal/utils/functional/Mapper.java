/*
 * Converts one parameter into a result, with the result type listed first.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Mapper<T,P> {
  T map(P parameter);
}
