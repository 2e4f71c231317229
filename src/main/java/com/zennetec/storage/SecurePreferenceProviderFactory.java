/*
 * Builds a SecurePreferenceProvider from an EncryptedDatabaseFactory, a BehaviorSubject of
 * EnvironmentSelection and a CrashLogger. The three providers are held unresolved and queried on
 * each get(), which hands the values to newInstance and so to the SecurePreferenceProvider
 * constructor; every call yields a new instance.
 */
package com.zennetec.storage;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SecurePreferenceProviderFactory implements dagger.internal.Factory<SecurePreferenceProvider> {
    private final dagger.internal.Provider<EncryptedDatabaseFactory> databaseFactoryProvider;
    /**
     * The environment selection is passed on as a BehaviorSubject, not as a resolved
     * EnvironmentSelection.
     */
    private final dagger.internal.Provider<BehaviorSubject<EnvironmentSelection>> environmentSelectionProvider;
    private final dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider;

    /**
     * Construction only stores the providers; no database factory, subject or logger is obtained
     * until get() runs.
     */
    public SecurePreferenceProviderFactory(dagger.internal.Provider<EncryptedDatabaseFactory> databaseFactoryProvider,
            dagger.internal.Provider<BehaviorSubject<EnvironmentSelection>> environmentSelectionProvider,
            dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider) {
        this.databaseFactoryProvider = databaseFactoryProvider;
        this.environmentSelectionProvider = environmentSelectionProvider;
        this.crashLoggerProvider = crashLoggerProvider;
    }

    public static SecurePreferenceProviderFactory create(dagger.internal.Provider<EncryptedDatabaseFactory> databaseFactoryProvider,
            dagger.internal.Provider<BehaviorSubject<EnvironmentSelection>> environmentSelectionProvider,
            dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider) {
        return new SecurePreferenceProviderFactory(databaseFactoryProvider, environmentSelectionProvider, crashLoggerProvider);
    }

    /**
     * Direct route when the three dependencies are already in hand; the subject is passed on as
     * is.
     */
    public static SecurePreferenceProvider newInstance(EncryptedDatabaseFactory databaseFactory,
            BehaviorSubject<EnvironmentSelection> environmentSelection, logging.CrashLogger crashLogger) {
        return new SecurePreferenceProvider(databaseFactory, environmentSelection, crashLogger);
    }

    @Override
    public SecurePreferenceProvider get() {
        // Providers are called in argument order: database factory, then environment subject, then
        // crash logger.
        return newInstance(databaseFactoryProvider.get(), environmentSelectionProvider.get(),
                crashLoggerProvider.get());
    }
}
