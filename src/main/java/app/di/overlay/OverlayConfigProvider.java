/*
 * Lazily held singleton factory whose get and newConfig both return a new OverlayConfig on every
 * call. OverlayComponentFactory hands it to OverlayFactory as the config source.
 */
package app.di.overlay;

import dagger.internal.Factory;

public final class OverlayConfigProvider implements Factory<OverlayConfig> {
    public static OverlayConfigProvider getInstance() {
        return OverlayConfigProvider.InstanceHolder.INSTANCE;
    }

    public static OverlayConfig newConfig() {
        return new OverlayConfig();
    }

    @Override
    public OverlayConfig get() {
        return newConfig();
    }

    private static final class InstanceHolder {
        static final OverlayConfigProvider INSTANCE = new OverlayConfigProvider();
    }
}
