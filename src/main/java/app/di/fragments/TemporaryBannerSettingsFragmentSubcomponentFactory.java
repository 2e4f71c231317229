/*
 * Declares the Dagger Android injector for TemporaryBannerSettingsFragment. The nested Builder is
 * the AndroidInjector.Factory that creates this injector from the fragment instance it is handed.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment;

import dagger.android.AndroidInjector;

/**
 * @see TemporaryBannerSettingsFragment
 */
public interface TemporaryBannerSettingsFragmentSubcomponentFactory extends AndroidInjector<TemporaryBannerSettingsFragment> {
    interface Builder extends AndroidInjector.Factory<TemporaryBannerSettingsFragment> {}
}
