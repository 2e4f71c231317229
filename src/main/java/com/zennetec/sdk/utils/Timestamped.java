package com.zennetec.sdk.utils;

/**
 * An object that carries the time it was last modified, in milliseconds; ordered by
 * {@link TimestampComparator}.
 */
public interface Timestamped {

    void setTimestamp(long timestamp);

    long getTimestamp();
}
