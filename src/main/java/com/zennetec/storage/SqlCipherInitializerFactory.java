/*
 * Produces the StorageCallback that the StorageModule builds as its SQLCipher initializer. get()
 * first obtains a SqlCipherLibraryLoader from its provider, then asks the module for the
 * initializer with that loader; the module is fixed at construction while the loader is resolved
 * on every request.
 */
package com.zennetec.storage;

public final class SqlCipherInitializerFactory implements dagger.internal.Factory<StorageCallback> {
    private final StorageModule storageModule;
    private final dagger.internal.Provider<SqlCipherLibraryLoader> libraryLoaderProvider;

    public SqlCipherInitializerFactory(StorageModule storageModule, dagger.internal.Provider<SqlCipherLibraryLoader> libraryLoaderProvider) {
        this.storageModule = storageModule;
        this.libraryLoaderProvider = libraryLoaderProvider;
    }

    public static SqlCipherInitializerFactory create(StorageModule storageModule, dagger.internal.Provider<SqlCipherLibraryLoader> libraryLoaderProvider) {
        return new SqlCipherInitializerFactory(storageModule, libraryLoaderProvider);
    }

    /**
     * This gives the SqlCipherLibraryLoader to the module's SQLCipher initializer and returns the
     * result through checkNotNullFromProvides.
     */
    public static StorageCallback provideSqlCipherInitializer(StorageModule storageModule, SqlCipherLibraryLoader libraryLoader) {
        // A null initializer ends in a NullPointerException at injection time.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideSqlCipherInitializer(libraryLoader));
    }

    @Override
    public StorageCallback get() {
        // The loader is resolved before the module is called.
        return provideSqlCipherInitializer(storageModule, libraryLoaderProvider.get());
    }
}
