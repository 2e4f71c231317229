package environment;

import lifecycle.BackgroundLifecycleObserver;
import app.support.AppSettings;
import com.zennetec.storage.PreferenceProvider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for BravoTecManager. The notifier dependency is handed over as a Lazy
 * because InstanceLogoutNotifier needs EnvironmentStatusRepository, and that repository needs
 * BravoTecManager.
 */
public final class RepositoryProvider implements Factory<BravoTecManager> {
    private final Provider<PreferenceProvider> storageProvider;
    private final Provider<AppSettings> clientProvider;
    private final Provider<InstanceLogoutNotifier> handlerProvider;
    private final Provider<BackgroundLifecycleObserver> mapperProvider;

    public RepositoryProvider(Provider<PreferenceProvider> storageProvider, Provider<AppSettings> clientProvider,
            Provider<InstanceLogoutNotifier> handlerProvider, Provider<BackgroundLifecycleObserver> mapperProvider) {
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.handlerProvider = handlerProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RepositoryProvider create(Provider<PreferenceProvider> k1, Provider<AppSettings> k2,
            Provider<InstanceLogoutNotifier> k3, Provider<BackgroundLifecycleObserver> k4) {
        return new RepositoryProvider(k1, k2, k3, k4);
    }

    /**
     * Takes Lazy<InstanceLogoutNotifier> instead of the instance, so the manager can be built
     * before the notifier exists.
     */
    public static BravoTecManager newInstance(PreferenceProvider preferenceProvider, AppSettings appSettings,
            Lazy<InstanceLogoutNotifier> lazyProvider, BackgroundLifecycleObserver backgroundLifecycleObserver) {
        return new BravoTecManager(preferenceProvider, appSettings, lazyProvider, backgroundLifecycleObserver);
    }

    /**
     * DoubleCheck.lazy defers handlerProvider.get() until the first Lazy.get(), then keeps that
     * single instance for the Lazy. Calling handlerProvider.get() directly here would make
     * construction recurse through the cycle.
     */
    @Override
    public BravoTecManager get() {
        return newInstance(storageProvider.get(), clientProvider.get(), DoubleCheck.lazy(handlerProvider),
                mapperProvider.get());
    }
}
