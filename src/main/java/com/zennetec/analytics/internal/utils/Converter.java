/*
 * Declares a one-method generic mapping that turns a possibly null input into a non-null output.
 */
package com.zennetec.analytics.internal.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public interface Converter<TInput, TOutput> {
    @NonNull
    TOutput convert(@Nullable TInput input);
}
