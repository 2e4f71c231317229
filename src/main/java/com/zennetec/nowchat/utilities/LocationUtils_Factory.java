/*
 * Builds LocationUtils objects for the dependency graph from the Application, which is read from
 * its provider on each get() call.
 */
package com.zennetec.nowchat.utilities;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationUtils_Factory implements Factory<LocationUtils> {
    private final Provider<Application> applicationProvider;

    public LocationUtils_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LocationUtils get() {
        return newInstance(this.applicationProvider.get());
    }

    public static LocationUtils_Factory create(Provider<Application> applicationProvider) {
        return new LocationUtils_Factory(applicationProvider);
    }

    /**
     * Usable without a factory when the caller already holds the Application; each call builds a
     * new LocationUtils.
     */
    public static LocationUtils newInstance(Application application) {
        return new LocationUtils(application);
    }
}
