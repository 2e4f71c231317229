package com.zennetec.analytics.internal.layers.store;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that contain a pattern (if given) and end with a suffix (if given).
 */
final class PatternFileFilter implements FilenameFilter {

    private final String containsPattern;
    private final String endsWithPattern;

    PatternFileFilter(String containsPattern, String endsWithPattern) {
        this.containsPattern = containsPattern;
        this.endsWithPattern = endsWithPattern;
    }

    @Override
    public boolean accept(File dir, String name) {
        return (containsPattern == null || name.contains(containsPattern))
                && (endsWithPattern == null || name.endsWith(endsWithPattern));
    }
}
