/*
 * A one-argument callback that takes a value and returns nothing.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Consumer<T> {
    void accept(T value);
}
