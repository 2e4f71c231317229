/*
 * Defines the Dagger Android injector for TemporaryBannerDurationPicker. Its nested Builder
 * extends AndroidInjector.Factory and produces the injector for a given picker instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerDurationPicker;

import dagger.android.AndroidInjector;

/**
 * @see TemporaryBannerDurationPicker
 */
public interface TemporaryBannerDurationPickerSubcomponentFactory extends AndroidInjector<TemporaryBannerDurationPicker> {
    interface Builder extends AndroidInjector.Factory<TemporaryBannerDurationPicker> {}
}
