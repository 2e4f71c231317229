package com.zennetec.sdk.utils;

import java.util.Comparator;

/**
 * Orders Timestamped objects oldest first.
 */
public class TimestampComparator implements Comparator<Timestamped> {

    /**
     * Compares its two Timestamped objects for order.
     * Returns a negative integer, zero, or a positive integer
     * as the first argument is less than, equal to,
     * or greater than the second.
     *
     * @param o1 the first Timestamped object to be compared.
     * @param o2 the second Timestamped object to be compared.
     * @return a negative integer, zero, or a positive integer
     * as the first argument is less than, equal to,
     * or greater than the second.
     * @throws NullPointerException if an argument is null
     */
    @Override
    public int compare(Timestamped o1, Timestamped o2) {
        // Long.compare avoids the overflow that subtracting two timestamps and casting to int
        // could cause.
        return Long.compare(o1.getTimestamp(), o2.getTimestamp());
    }
}
