package com.zennetec.analytics.internal.utils.functional;

public interface Consumer2<T> {
    void accept(T value);
}
