package com.zennetec.analytics.internal.utils.functional;

public interface Function2<P, R> {

  R apply(P p);

}
