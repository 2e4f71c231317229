/*
 * Builds BravoTecManager objects for Dagger's graph. get resolves storage, settings and the
 * background lifecycle observer at once. The logout notifier provider is instead wrapped in
 * DoubleCheck.lazy and passed unresolved, so the notifier is first built when the manager calls
 * get on that Lazy. Each get creates a new manager with its own Lazy.
 */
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
    private final Provider<AppSettings> appSettingsProvider;
    /**
     * Held as a plain Provider and never resolved by this class directly; get only wraps it.
     */
    private final Provider<InstanceLogoutNotifier> handlerProvider;
    private final Provider<BackgroundLifecycleObserver> backgroundLifecycleObserverProvider;

    public RepositoryProvider(Provider<PreferenceProvider> storageProvider, Provider<AppSettings> appSettingsProvider,
            Provider<InstanceLogoutNotifier> handlerProvider, Provider<BackgroundLifecycleObserver> backgroundLifecycleObserverProvider) {
        this.storageProvider = storageProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.handlerProvider = handlerProvider;
        this.backgroundLifecycleObserverProvider = backgroundLifecycleObserverProvider;
    }

    public static RepositoryProvider create(Provider<PreferenceProvider> storageProvider, Provider<AppSettings> appSettingsProvider,
            Provider<InstanceLogoutNotifier> handlerProvider, Provider<BackgroundLifecycleObserver> backgroundLifecycleObserverProvider) {
        return new RepositoryProvider(storageProvider, appSettingsProvider, handlerProvider, backgroundLifecycleObserverProvider);
    }

    /**
     * Takes the notifier as a Lazy, so a caller using this method directly must supply its own
     * deferred handle rather than an instance.
     */
    public static BravoTecManager newInstance(PreferenceProvider preferenceProvider, AppSettings appSettings,
            Lazy<InstanceLogoutNotifier> lazyHandler, BackgroundLifecycleObserver backgroundLifecycleObserver) {
        return new BravoTecManager(preferenceProvider, appSettings, lazyHandler, backgroundLifecycleObserver);
    }

    @Override
    public BravoTecManager get() {
        // DoubleCheck.lazy memoizes. The first Lazy.get resolves handlerProvider, and later calls,
        // from any thread, return that same notifier.
        return newInstance(storageProvider.get(), appSettingsProvider.get(), DoubleCheck.lazy(handlerProvider),
                backgroundLifecycleObserverProvider.get());
    }
}
