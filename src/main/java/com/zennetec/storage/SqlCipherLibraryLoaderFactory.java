/*
 * Creates a SqlCipherLibraryLoader for the given Context.
 */
package com.zennetec.storage;

import android.content.Context;

public final class SqlCipherLibraryLoaderFactory implements dagger.internal.Factory<SqlCipherLibraryLoader> {
    private final dagger.internal.Provider<Context> contextProvider;

    public SqlCipherLibraryLoaderFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SqlCipherLibraryLoaderFactory create(dagger.internal.Provider<Context> contextProvider) {
        return new SqlCipherLibraryLoaderFactory(contextProvider);
    }

    public static SqlCipherLibraryLoader newInstance(Context context) {
        return new SqlCipherLibraryLoader(context);
    }

    @Override
    public SqlCipherLibraryLoader get() {
        // Nothing is cached: each call returns a new loader, so sharing depends on the scoped
        // StorageCallback that consumes it.
        return newInstance(this.contextProvider.get());
    }
}
