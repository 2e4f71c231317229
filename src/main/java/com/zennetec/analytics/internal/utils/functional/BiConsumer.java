/*
 * A two-argument callback that consumes both values, returning nothing.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface BiConsumer<T1,T2> {

  void accept(T1 t1, T2 t2);

}
