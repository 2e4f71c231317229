/*
 * Tests a value and returns true when it passes.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Predicate<T> {

  boolean test(T t);

}
