/*
 * Maps a value of type P to a result of type R.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Function<P, R> {

  R apply(P p);

}
