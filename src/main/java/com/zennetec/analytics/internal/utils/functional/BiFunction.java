/*
 * Function from two arguments to one result, with the result type listed first.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface BiFunction<T,P1,P2> {

  T apply(P1 p1, P2 p2);

}
