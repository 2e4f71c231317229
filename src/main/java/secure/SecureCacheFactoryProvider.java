/*
 * The get method resolves the PreferenceProvider from the held provider on each call and builds a
 * new SecureCacheFactory, so every get yields a fresh instance. The static create and newInstance
 * methods build the factory or the object directly.
 */
package secure;

import app.storage.secure.SecureCacheFactory;
import com.zennetec.storage.PreferenceProvider;

/** Dagger factory for the @Inject constructor of {@link SecureCacheFactory}. */
public final class SecureCacheFactoryProvider implements dagger.internal.Factory<SecureCacheFactory> {
    private final dagger.internal.Provider<PreferenceProvider> preferenceProvider;

    public SecureCacheFactoryProvider(dagger.internal.Provider<PreferenceProvider> preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
    }

    public static SecureCacheFactoryProvider create(dagger.internal.Provider<PreferenceProvider> preferenceProvider) {
        return new SecureCacheFactoryProvider(preferenceProvider);
    }

    public static SecureCacheFactory newInstance(PreferenceProvider preferenceProvider) {
        return new SecureCacheFactory(preferenceProvider);
    }

    @Override
    public SecureCacheFactory get() {
        // The dependency is resolved when get is called, not when this factory is constructed.
        return newInstance(this.preferenceProvider.get());
    }
}
