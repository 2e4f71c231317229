/*
 * Builds the BehaviorSubject of EnvironmentSelection by passing the environment status store to
 * StorageModule.provideActiveEnvironment. get() first resolves the store from its provider and
 * then calls the static newInstance. newInstance throws NullPointerException if the module method
 * returns null.
 */
package com.zennetec.storage;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ActiveEnvironmentFactory implements dagger.internal.Factory<BehaviorSubject<EnvironmentSelection>> {
    private final dagger.internal.Provider<EnvironmentStatusStore> environmentStatusStoreProvider;
    private final StorageModule storageModule;

    public ActiveEnvironmentFactory(StorageModule storageModule, dagger.internal.Provider<EnvironmentStatusStore> environmentStatusStoreProvider) {
        this.storageModule = storageModule;
        this.environmentStatusStoreProvider = environmentStatusStoreProvider;
    }

    public static ActiveEnvironmentFactory create(StorageModule storageModule, dagger.internal.Provider<EnvironmentStatusStore> environmentStatusStoreProvider) {
        return new ActiveEnvironmentFactory(storageModule, environmentStatusStoreProvider);
    }

    public static BehaviorSubject<EnvironmentSelection> newInstance(StorageModule storageModule, EnvironmentStatusStore environmentStatusStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideActiveEnvironment(environmentStatusStore));
    }

    @Override
    public BehaviorSubject<EnvironmentSelection> get() {
        // Each call asks the module for a new subject. DatabaseComponent wraps this factory in
        // DoubleCheck, so one subject is shared per component.
        return newInstance(this.storageModule, this.environmentStatusStoreProvider.get());
    }
}
