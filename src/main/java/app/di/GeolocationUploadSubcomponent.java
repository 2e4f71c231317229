/*
 * Declares a member injector for GeolocationUploadIntentService, with a nested factory that builds
 * that injector for a given service instance.
 */
package app.di;

import com.zennetec.mobilesky.location.GeolocationUploadIntentService;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for GeolocationUploadIntentService
 */
public interface GeolocationUploadSubcomponent extends AndroidInjector<GeolocationUploadIntentService> {

    interface Builder extends AndroidInjector.Factory<GeolocationUploadIntentService> {
    }
}
