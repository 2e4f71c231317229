package com.zennetec.mobilesky.ui.location;

import android.app.Application;

import androidx.lifecycle.LiveData;

import model.ThemeColors;
import app.permissions.PermissionDelegate;

import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import lw.e_2;
import lw.k;

/**
 * Factory for GeolocationViewModel; each get() builds a new instance, so nothing is shared between
 * callers.
 */
public final class LocationViewModelProvider implements e_2<GeolocationViewModel> {
    private final k<Application> applicationProvider;
    private final k<GeolocationPreferences> locationServiceProvider;
    private final k<PermissionDelegate> helperProvider;
    private final k<AppseeAnalyticsTracker> analyticsProvider;
    private final k<LiveData<ThemeColors>> locationStateProvider;
    private final k<LiveData<Boolean>> enabledProvider;

    public LocationViewModelProvider(k<Application> applicationProvider,
            k<GeolocationPreferences> locationServiceProvider,
            k<PermissionDelegate> helperProvider,
            k<AppseeAnalyticsTracker> analyticsProvider,
            k<LiveData<ThemeColors>> locationStateProvider,
            k<LiveData<Boolean>> enabledProvider) {
        this.applicationProvider = applicationProvider;
        this.locationServiceProvider = locationServiceProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
        this.locationStateProvider = locationStateProvider;
        this.enabledProvider = enabledProvider;
    }

    /**
     * Static entry point that only wraps the constructor; it holds the providers and resolves none
     * of them.
     */
    public static LocationViewModelProvider create(k<Application> applicationProvider,
            k<GeolocationPreferences> locationServiceProvider,
            k<PermissionDelegate> helperProvider,
            k<AppseeAnalyticsTracker> analyticsProvider,
            k<LiveData<ThemeColors>> locationStateProvider,
            k<LiveData<Boolean>> enabledProvider) {
        return new LocationViewModelProvider(applicationProvider, locationServiceProvider, helperProvider, analyticsProvider, locationStateProvider, enabledProvider);
    }

    /**
     * Builds the view model without the two LiveData fields; get() sets them afterwards.
     */
    public static GeolocationViewModel newInstance(Application application, GeolocationPreferences locationService, PermissionDelegate helper, oy.b<AppseeAnalyticsTracker> analyticsProvider) {
        return new GeolocationViewModel(application, locationService, helper, analyticsProvider);
    }

    @Override
    public GeolocationViewModel get() {
        // The analytics provider is passed through unresolved so the view model can fetch the
        // tracker lazily, while the other three providers are resolved here.
        GeolocationViewModel instance = newInstance(applicationProvider.get(), locationServiceProvider.get(), helperProvider.get(), analyticsProvider);
        // Field injection runs after construction, so the constructor must not read trackingStatus
        // or darkThemeEnabled; they are still null there.
        LocationViewModelMembersInjector.injectLocationState(instance, locationStateProvider.get());
        LocationViewModelMembersInjector.injectEnabled(instance, enabledProvider.get());
        return instance;
    }
}
