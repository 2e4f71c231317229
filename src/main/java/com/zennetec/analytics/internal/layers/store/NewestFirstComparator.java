package com.zennetec.analytics.internal.layers.store;

import java.io.File;
import java.util.Comparator;

/**
 * A {@link Comparator} that orders {@link File} objects from newest to oldest,
 * based on their {@code lastModified} timestamps.
 */
final class NewestFirstComparator implements Comparator<File> {

    final CacheStore store;

    NewestFirstComparator(CacheStore storageDirectory) {
        store = storageDirectory;
    }

    /**
     * Compares two {@link File} objects based on their last modified timestamps.
     *
     * @param file1 The first file to compare.
     * @param file2 The second file to compare.
     * @return A negative integer, zero, or a positive integer as file1 is more
     * recent than, equal to, or older than file2, respectively.
     */
    @Override
    public int compare(File file1, File file2) {
        long ts1 = file1.lastModified();
        long ts2 = file2.lastModified();
        return Long.compare(ts2, ts1);
    }
}
