/*
 * Dagger factory for AuthPinViewModel: it keeps providers for the application and the
 * PinLockManager, and on each get() it builds a new view model through newInstance using the
 * two-argument injected constructor.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import com.zennetec.mobilesky.ui.pin.PinLockManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthPinViewModel_Factory implements Factory<AuthPinViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<PinLockManager> pinManagerProvider;

    public AuthPinViewModel_Factory(final Provider<Application> applicationProvider, final Provider<PinLockManager> pinManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.pinManagerProvider = pinManagerProvider;
    }

    public static AuthPinViewModel_Factory create(final Provider<Application> applicationProvider, final Provider<PinLockManager> pinManagerProvider) {
        return new AuthPinViewModel_Factory(applicationProvider, pinManagerProvider);
    }

    /**
     * Only the injected constructor is reached from here; the constructor that takes a fingerprint
     * callback and a state stream is not.
     */
    public static AuthPinViewModel newInstance(final Application application, final PinLockManager pinStore) {
        return new AuthPinViewModel(application, pinStore);
    }

    @Override
    public AuthPinViewModel get() {
        return newInstance(this.applicationProvider.get(), this.pinManagerProvider.get());
    }
}
