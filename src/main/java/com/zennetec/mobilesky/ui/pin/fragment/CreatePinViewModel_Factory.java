/*
 * Dagger factory for CreatePinViewModel: it holds providers for the application and
 * PinLockManager, and each get() reads both and builds a new view model through newInstance.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import com.zennetec.mobilesky.ui.pin.PinLockManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreatePinViewModel_Factory implements Factory<CreatePinViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<PinLockManager> pinManagerProvider;

    public CreatePinViewModel_Factory(final Provider<Application> applicationProvider, final Provider<PinLockManager> pinManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.pinManagerProvider = pinManagerProvider;
    }

    public static CreatePinViewModel_Factory create(final Provider<Application> applicationProvider, final Provider<PinLockManager> pinManagerProvider) {
        return new CreatePinViewModel_Factory(applicationProvider, pinManagerProvider);
    }

    public static CreatePinViewModel newInstance(final Application application, final PinLockManager pinStore) {
        // The constructor called here starts the view model at FIRST_PIN with closing not allowed.
        return new CreatePinViewModel(application, pinStore);
    }

    @Override
    public CreatePinViewModel get() {
        return newInstance(this.applicationProvider.get(), this.pinManagerProvider.get());
    }
}
