/*
 * Builds a MobileDisplayOrientationProvider from a provider of the application Configuration. The
 * constructor or create() stores that provider. Each get() reads a Configuration from it and
 * passes it to newInstance, which calls the constructor.
 */
package com.zennetec.nowchat.utilities.display;

import android.content.res.Configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MobileDisplayOrientationProvider_Factory implements Factory<MobileDisplayOrientationProvider> {
    private final Provider<Configuration> applicationConfigurationProvider;

    public MobileDisplayOrientationProvider_Factory(Provider<Configuration> applicationConfigurationProvider) {
        this.applicationConfigurationProvider = applicationConfigurationProvider;
    }

    @Override
    public MobileDisplayOrientationProvider get() {
        // The Configuration is read when get() is called, not when the factory is built, so each
        // new instance receives whatever the provider returns at that moment.
        return newInstance(applicationConfigurationProvider.get());
    }

    public static MobileDisplayOrientationProvider_Factory create(
            Provider<Configuration> applicationConfigurationProvider) {
        return new MobileDisplayOrientationProvider_Factory(applicationConfigurationProvider);
    }

    public static MobileDisplayOrientationProvider newInstance(Configuration applicationConfiguration) {
        return new MobileDisplayOrientationProvider(applicationConfiguration);
    }
}
