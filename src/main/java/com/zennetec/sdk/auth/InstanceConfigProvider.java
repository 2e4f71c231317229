/*
 * Dagger factory for AuthEndpointProvider. On every get call it asks its three providers for a URL
 * string, a ChatSession and a DeviceRegistrationManager, then passes them to a new instance.
 */
package com.zennetec.sdk.auth;

import app.auth.device.DeviceRegistrationManager;
import com.zennetec.sdk.ChatSession;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstanceConfigProvider implements Factory<AuthEndpointProvider> {
    private final Provider<String> urlProvider;
    private final Provider<ChatSession> instanceProvider;
    private final Provider<DeviceRegistrationManager> configProvider;

    public InstanceConfigProvider(Provider<String> urlProvider, Provider<ChatSession> instanceProvider, Provider<DeviceRegistrationManager> configProvider) {
        this.urlProvider = urlProvider;
        this.instanceProvider = instanceProvider;
        this.configProvider = configProvider;
    }

    public static InstanceConfigProvider create(Provider<String> urlProvider, Provider<ChatSession> instanceProvider, Provider<DeviceRegistrationManager> configProvider) {
        return new InstanceConfigProvider(urlProvider, instanceProvider, configProvider);
    }

    public static AuthEndpointProvider newInstance(String url, ChatSession instance, DeviceRegistrationManager config) {
        return new AuthEndpointProvider(url, instance, config);
    }

    @Override
    public AuthEndpointProvider get() {
        // Nothing is cached here: two get calls give two AuthEndpointProvider objects, each built
        // from what the providers return at that moment, so if the ChatSession provider starts
        // returning another session, the next object uses it.
        return newInstance(urlProvider.get(), instanceProvider.get(), configProvider.get());
    }
}
