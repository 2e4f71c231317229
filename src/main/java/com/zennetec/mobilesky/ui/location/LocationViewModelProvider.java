/*
 * Builds GeolocationViewModel instances for Dagger. get() resolves the application, preferences
 * and permission delegate, and constructs the view model through newInstance. It then fills the
 * view model's two LiveData fields with the static setters of LocationViewModelMembersInjector
 * before returning it. Each get() call yields a new view model. All six providers are fixed at
 * construction, and create is a static factory that does the same as the constructor.
 */
package com.zennetec.mobilesky.ui.location;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.permissions.PermissionDelegate;

import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationViewModelProvider implements Factory<GeolocationViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<GeolocationPreferences> locationServiceProvider;
    private final Provider<PermissionDelegate> helperProvider;
    private final Provider<AppseeAnalyticsTracker> analyticsProvider;
    private final Provider<LiveData<ThemeColors>> locationStateProvider;
    private final Provider<LiveData<Boolean>> enabledProvider;

    public LocationViewModelProvider(Provider<Application> applicationProvider,
            Provider<GeolocationPreferences> locationServiceProvider,
            Provider<PermissionDelegate> helperProvider,
            Provider<AppseeAnalyticsTracker> analyticsProvider,
            Provider<LiveData<ThemeColors>> locationStateProvider,
            Provider<LiveData<Boolean>> enabledProvider) {
        this.applicationProvider = applicationProvider;
        this.locationServiceProvider = locationServiceProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
        this.locationStateProvider = locationStateProvider;
        this.enabledProvider = enabledProvider;
    }

    public static LocationViewModelProvider create(Provider<Application> applicationProvider,
            Provider<GeolocationPreferences> locationServiceProvider,
            Provider<PermissionDelegate> helperProvider,
            Provider<AppseeAnalyticsTracker> analyticsProvider,
            Provider<LiveData<ThemeColors>> locationStateProvider,
            Provider<LiveData<Boolean>> enabledProvider) {
        return new LocationViewModelProvider(applicationProvider, locationServiceProvider, helperProvider, analyticsProvider, locationStateProvider, enabledProvider);
    }

    /**
     * Only constructor arguments are passed, so the two LiveData fields stay unset on an instance
     * made here until a caller injects them.
     */
    public static GeolocationViewModel newInstance(Application application, GeolocationPreferences locationService, PermissionDelegate helper, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
        return new GeolocationViewModel(application, locationService, helper, analyticsProvider);
    }

    @Override
    public GeolocationViewModel get() {
        // The analytics provider is handed over as it is rather than resolved, so no tracker is
        // obtained while the view model is built.
        GeolocationViewModel instance = newInstance(applicationProvider.get(), locationServiceProvider.get(), helperProvider.get(), analyticsProvider);
        // Field injection runs after construction, so the view model's constructor cannot see
        // these two LiveData values. The location-state stream is set before the enabled flag.
        LocationViewModelMembersInjector.injectLocationState(instance, locationStateProvider.get());
        LocationViewModelMembersInjector.injectEnabled(instance, enabledProvider.get());
        return instance;
    }
}
