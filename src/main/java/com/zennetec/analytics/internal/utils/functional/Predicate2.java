package com.zennetec.analytics.internal.utils.functional;

public interface Predicate2<T> {

  boolean test(T t);

}
