/*
 * Declares the Dagger Android injector for GeolocationSettingsActivity; its nested Builder is the
 * matching AndroidInjector.Factory.
 */
package app.di;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;

import dagger.android.AndroidInjector;

public interface GeolocationSettingsActivitySubcomponent extends AndroidInjector<GeolocationSettingsActivity> {

    public interface Builder extends AndroidInjector.Factory<GeolocationSettingsActivity> {}

}
