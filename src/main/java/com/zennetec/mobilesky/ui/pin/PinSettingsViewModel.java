/*
 * Holds the observable PIN settings for a screen. Three BooleanLiveData fields are seeded from
 * PinLockManager at construction. The enable and disable calls write to the manager first and then
 * publish the new value, so observers stay in step with storage. The setup state is wired back
 * into the manager, so values set on it are passed to applyPinChange. Biometric availability is
 * read once from DeviceCapabilities and is not refreshed afterwards.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.ViewModel;

import app.livedata.BooleanLiveData;

import com.zennetec.sdk.DeviceCapabilities;

import javax.inject.Inject;

public class PinSettingsViewModel extends ViewModel {
    private final BooleanLiveData biometricState;
    private final boolean biometricAvailable;
    private final BooleanLiveData pinEnabledState;
    private final BooleanLiveData pinSetupState;
    private final PinLockManager pinStore;

    @Inject
    PinSettingsViewModel(DeviceCapabilities deviceCapabilities, PinLockManager pinLockManager) {
        this.pinEnabledState = new BooleanLiveData();
        this.biometricState = new BooleanLiveData();
        this.pinSetupState = new BooleanLiveData();
        this.pinStore = pinLockManager;
        this.biometricAvailable = deviceCapabilities.isBiometricAvailable();
        pinEnabledState.setValue(pinLockManager.isPinPresent());
        biometricState.setValue(pinLockManager.isFingerprintAvailable());
        pinSetupState.setValue(pinLockManager.isPinLocked());
        // A forever observer is not tied to a lifecycle, so every later value of pinSetupState
        // reaches applyPinChange for as long as this view model lives.
        pinSetupState.observeForever(pinLockManager::applyPinChange);
    }

    public void disablePin() {
        pinStore.setPinEnabled(false);
        // Only disabling resets the attempt counter; enablePin leaves it as it is.
        pinStore.resetAttemptsIfNeeded();
        pinEnabledState.setValue(false);
    }

    public void enablePin() {
        pinStore.setPinEnabled(true);
        pinEnabledState.setValue(true);
    }

    public BooleanLiveData getPinSetupState() {
        return pinSetupState;
    }

    public BooleanLiveData getBiometricState() {
        return biometricState;
    }

    public boolean isPinEnabled() {
        return pinStore.isPinPresent();
    }

    public BooleanLiveData getPinEnabledState() {
        return pinEnabledState;
    }

    public boolean isBiometricAvailable() {
        return biometricAvailable;
    }

    public boolean isPinLocked() {
        return pinStore.canUnlockWithPin();
    }
}
