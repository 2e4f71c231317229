/*
 * Dagger factory for FileUtils2. The factory is one lazily created shared instance, yet every
 * get() delegates to newFileUtils and returns a new FileUtils2.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;

public final class FileUtilsProvider implements Factory<FileUtils2> {
    private static final class FileUtilsHolder {
        static final FileUtilsProvider INSTANCE = new FileUtilsProvider();
    }

    public static FileUtilsProvider getInstance() {
        return FileUtilsHolder.INSTANCE;
    }

    public static FileUtils2 newFileUtils() {
        return new FileUtils2();
    }

    @Override
    public FileUtils2 get() {
        return newFileUtils();
    }
}
