package com.zennetec.mobilesky.ui.environments;

import app.auth.device.DeviceRegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Produces a new ServiceHolder on each get() call, wrapping the device registration manager.
 */
public final class ServiceFactory implements Factory<ServiceHolder> {

    private final Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

    public ServiceFactory(Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider) {
        this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
    }

    public static ServiceFactory create(Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider) {
        return new ServiceFactory(deviceRegistrationManagerProvider);
    }

    public static ServiceHolder newInstance(DeviceRegistrationManager deviceRegistrationManager) {
        return new ServiceHolder(deviceRegistrationManager);
    }

    @Override
    public ServiceHolder get() {
        // Resolves the manager lazily, so a scoped provider decides whether holders share one
        // instance.
        return newInstance(deviceRegistrationManagerProvider.get());
    }
}
