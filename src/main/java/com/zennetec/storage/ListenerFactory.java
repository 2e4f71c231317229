package com.zennetec.storage;

/**
 * Supplies the active environment stream derived from EnvironmentStatusStore through
 * StorageModule.
 */
public final class ListenerFactory implements dagger.internal.Factory<ky.ValueStream<EnvironmentSelection>> {
    private final dagger.internal.Provider<EnvironmentStatusStore> inputProvider;
    private final StorageModule moduleProvider;

    public ListenerFactory(StorageModule storageModule, dagger.internal.Provider<EnvironmentStatusStore> provider) {
        this.moduleProvider = storageModule;
        this.inputProvider = provider;
    }

    public static ListenerFactory create(StorageModule storageModule, dagger.internal.Provider<EnvironmentStatusStore> provider) {
        return new ListenerFactory(storageModule, provider);
    }

    public static ky.ValueStream<EnvironmentSelection> newInstance(StorageModule storageModule, EnvironmentStatusStore environmentStatusStore) {
        // A null stream from the module fails here instead of propagating.
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideActiveEnvironment(environmentStatusStore));
    }

    @Override
    public ky.ValueStream<EnvironmentSelection> get() {
        return newInstance(this.moduleProvider, this.inputProvider.get());
    }
}
