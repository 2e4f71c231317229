/*
 * A Dagger Factory that builds a DeviceTrustUIManager from a DeviceRegistrationManager. create
 * stores the provider, and get reads it on each call and passes the value to newInstance. Every
 * get therefore yields a new manager, even when the provider keeps returning the same registration
 * manager.
 */
package com.zennetec.mobilesky.ui.environments;

import app.auth.device.DeviceRegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceFactory implements Factory<DeviceTrustUIManager> {

    private final Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

    public ServiceFactory(Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider) {
        this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
    }

    public static ServiceFactory create(Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider) {
        return new ServiceFactory(deviceRegistrationManagerProvider);
    }

    /**
     * Lets a caller that already holds a registration manager build the UI manager directly.
     */
    public static DeviceTrustUIManager newInstance(DeviceRegistrationManager deviceRegistrationManager) {
        return new DeviceTrustUIManager(deviceRegistrationManager);
    }

    @Override
    public DeviceTrustUIManager get() {
        return newInstance(deviceRegistrationManagerProvider.get());
    }
}
