/*
 * Dagger factory that assembles a RootDetectionGuard from five inputs: a RootBeer instance, the
 * RestClient, Resources, a Telemetry engine and a boolean flag. create() and the constructor only
 * store the providers, and nothing is resolved until get(). newInstance lets callers pass ready
 * values and skip the providers.
 */
package com.zennetec.sdk.utils;

import android.content.res.Resources;

import com.zennetec.sdk.RestClient;

import com.scottyab.rootbeer.RootBeer;
import dagger.internal.Factory;
import dagger.internal.Provider;
import telemetry.Telemetry;

/**
 * Builds a new RootDetectionGuard on every get(), pulling each dependency from its provider at that
 * moment.
 */
public final class DisplayControllerFactory implements Factory<RootDetectionGuard> {
    private final Provider<RootBeer> sourceProvider;

    private final Provider<RestClient> clientProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Telemetry> engineProvider;

    private final Provider<Boolean> flagProvider;

    /**
     * Providers are stored as given, with no null checks; a null provider fails only once get()
     * calls it.
     */
    public DisplayControllerFactory(Provider<RootBeer> sourceProvider,
                      Provider<RestClient> clientProvider,
                      Provider<Resources> resourcesProvider,
                      Provider<Telemetry> engineProvider,
                      Provider<Boolean> flagProvider) {
        this.sourceProvider = sourceProvider;
        this.clientProvider = clientProvider;
        this.resourcesProvider = resourcesProvider;
        this.engineProvider = engineProvider;
        this.flagProvider = flagProvider;
    }

    public static DisplayControllerFactory create(
            Provider<RootBeer> sourceProvider,
            Provider<RestClient> clientProvider,
            Provider<Resources> resourcesProvider,
            Provider<Telemetry> engineProvider,
            Provider<Boolean> flagProvider) {
        return new DisplayControllerFactory(sourceProvider, clientProvider, resourcesProvider, engineProvider, flagProvider);
    }

    /**
     * flag is a primitive boolean, so flagProvider.get() is auto-unboxed in get(), and a provider
     * returning null throws a NullPointerException there.
     */
    public static RootDetectionGuard newInstance(RootBeer source, RestClient client, Resources resources, Telemetry engine, boolean flag) {
        return new RootDetectionGuard(source, client, resources, engine, flag);
    }

    @Override
    public RootDetectionGuard get() {
        // Provider order must match the RootDetectionGuard constructor parameter order.
        return newInstance(sourceProvider.get(), clientProvider.get(), resourcesProvider.get(), engineProvider.get(), flagProvider.get());
    }
}
