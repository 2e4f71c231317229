/*
 * Declares a member injector for GeolocationTrackingService, plus a nested factory that creates it
 * per service instance.
 */
package app.di;

import com.zennetec.mobilesky.location.GeolocationTrackingService;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for GeolocationTrackingService
 */
public interface GeolocationTrackingSubcomponent extends AndroidInjector<GeolocationTrackingService> {

    interface Builder extends AndroidInjector.Factory<GeolocationTrackingService> {
    }
}
