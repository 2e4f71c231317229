package app.di;

import com.zennetec.storage.PreferenceProvider;

/** Provides the local storage interface. */
public final class StorageFactory2 implements dagger.internal.Factory<PreferenceProvider> {

    /**
     * Returns one shared instance, created lazily by the holder class on first access.
     */
    public static StorageFactory2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PreferenceProvider provideStorage() {
        // Each call asks AppProviders.localStorage for storage and passes the result through
        // checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppProviders.localStorage());
    }

    @Override
    public PreferenceProvider get() {
        return provideStorage();
    }

    private static final class SingletonHolder {
        static final StorageFactory2 INSTANCE = new StorageFactory2();
    }
}
