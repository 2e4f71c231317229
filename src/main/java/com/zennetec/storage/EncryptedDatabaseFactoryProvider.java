/*
 * Constructs an EncryptedDatabaseFactory from the Context, the SQLCipher SupportOpenHelperFactory,
 * the StorageCallback and the crash logger. Unlike the module-backed factories, it calls the
 * constructor directly, so no null check is applied. Each get() resolves all four providers and
 * creates a new instance; DatabaseComponent scopes this with DoubleCheck so one instance is
 * shared.
 */
package com.zennetec.storage;

import android.content.Context;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class EncryptedDatabaseFactoryProvider implements dagger.internal.Factory<EncryptedDatabaseFactory> {
    private final dagger.internal.Provider<Context> contextProvider;
    private final dagger.internal.Provider<StorageCallback> storageCallbackProvider;
    private final dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider;
    private final dagger.internal.Provider<SupportOpenHelperFactory> openHelperFactoryProvider;

    /**
     * Parameters run context, open-helper factory, callback, logger. create() and
     * DatabaseComponent pass them in this order.
     */
    public EncryptedDatabaseFactoryProvider(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<SupportOpenHelperFactory> openHelperFactoryProvider, dagger.internal.Provider<StorageCallback> storageCallbackProvider, dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider) {
        this.contextProvider = contextProvider;
        this.openHelperFactoryProvider = openHelperFactoryProvider;
        this.storageCallbackProvider = storageCallbackProvider;
        this.crashLoggerProvider = crashLoggerProvider;
    }

    public static EncryptedDatabaseFactoryProvider create(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<SupportOpenHelperFactory> openHelperFactoryProvider, dagger.internal.Provider<StorageCallback> storageCallbackProvider, dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider) {
        return new EncryptedDatabaseFactoryProvider(contextProvider, openHelperFactoryProvider, storageCallbackProvider, crashLoggerProvider);
    }

    public static EncryptedDatabaseFactory newInstance(Context context, SupportOpenHelperFactory supportOpenHelperFactory, StorageCallback storageCallback, logging.CrashLogger crashLogger) {
        return new EncryptedDatabaseFactory(context, supportOpenHelperFactory, storageCallback, crashLogger);
    }

    @Override
    public EncryptedDatabaseFactory get() {
        // In DatabaseComponent the open-helper factory provider is unscoped and built from the
        // database key provider. Resolving it here therefore recomputes the key for this factory.
        return newInstance(this.contextProvider.get(), this.openHelperFactoryProvider.get(), this.storageCallbackProvider.get(), this.crashLoggerProvider.get());
    }
}
