/*
 * Produces BackgroundLifecycleObserver values. get pulls an OverlayConfig from the injected
 * provider and passes it with the module to provideOverlay. provideOverlay calls
 * OverlayModule.provideObserver and returns the result after passing it through Preconditions.f.
 */
package app.di.overlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OverlayFactory implements Factory<BackgroundLifecycleObserver> {
    private final OverlayModule module;

    private final Provider<OverlayConfig> configProvider;

    public OverlayFactory(OverlayModule module, Provider<OverlayConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static OverlayFactory create(
            OverlayModule module, Provider<OverlayConfig> configProvider) {
        return new OverlayFactory(module, configProvider);
    }

    public static BackgroundLifecycleObserver provideOverlay(
            OverlayModule instance, OverlayConfig config) {
        return Preconditions.f(instance.provideObserver(config));
    }

    @Override
    public BackgroundLifecycleObserver get() {
        // configProvider is asked again on each get, so with OverlayConfigProvider every observer
        // is built from a new OverlayConfig.
        return provideOverlay(module, configProvider.get());
    }
}
