/*
 * Orders files by last-modified time, so sorting with it puts the oldest first.
 */
package com.zennetec.analytics.internal.layers.store;

import java.io.File;
import java.util.Comparator;

final class FileAgeComparator implements Comparator<File> {

    final CacheStore cacheStore;

    FileAgeComparator(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    @Override
    public int compare(File lhs, File rhs) {
        // Missing files report zero and so sort first, and Long.compare avoids the overflow that
        // subtracting timestamps could cause.
        return Long.compare(lhs.lastModified(), rhs.lastModified());
    }
}
