/*
 * Dagger factory for FileUtils: one shared factory from the holder class, with each get()
 * returning a new FileUtils built by its no-argument constructor.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;

public final class FileUtilsFactory implements Factory<FileUtils> {
    private static final class InstanceHolder {
        static final FileUtilsFactory INSTANCE = new FileUtilsFactory();
    }

    public static FileUtilsFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FileUtils newInstance() {
        return new FileUtils();
    }

    @Override
    public FileUtils get() {
        return newInstance();
    }
}
