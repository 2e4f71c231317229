/*
 * Dagger factory for PinSettingsViewModel: it keeps providers for the two constructor arguments,
 * and on each get() it asks both for a value and builds a new view model through newInstance.
 */
package com.zennetec.mobilesky.ui.pin;

import com.zennetec.sdk.DeviceCapabilities;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PinSettingsViewModel_Factory implements Factory<PinSettingsViewModel> {
    private final Provider<DeviceCapabilities> sessionProvider;
    private final Provider<PinLockManager> pinStoreProvider;

    public PinSettingsViewModel_Factory(final Provider<DeviceCapabilities> sessionProvider, final Provider<PinLockManager> pinStoreProvider) {
        this.sessionProvider = sessionProvider;
        this.pinStoreProvider = pinStoreProvider;
    }

    public static PinSettingsViewModel_Factory create(final Provider<DeviceCapabilities> sessionProvider, final Provider<PinLockManager> pinStoreProvider) {
        return new PinSettingsViewModel_Factory(sessionProvider, pinStoreProvider);
    }

    public static PinSettingsViewModel newInstance(final DeviceCapabilities sessionManager, final PinLockManager pinLockManager) {
        return new PinSettingsViewModel(sessionManager, pinLockManager);
    }

    @Override
    public PinSettingsViewModel get() {
        // Providers are queried on every call, so two get() calls build two separate view models.
        return newInstance(this.sessionProvider.get(), this.pinStoreProvider.get());
    }
}
