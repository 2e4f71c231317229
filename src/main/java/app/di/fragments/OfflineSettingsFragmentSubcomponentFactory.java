/*
 * Declares the Dagger Android injector for OfflineSettingsFragment. The nested Builder, an
 * AndroidInjector.Factory, creates the injector for a given fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;

import dagger.android.AndroidInjector;

/**
 * @see OfflineSettingsFragment
 */
public interface OfflineSettingsFragmentSubcomponentFactory extends AndroidInjector<OfflineSettingsFragment> {
    interface Builder extends AndroidInjector.Factory<OfflineSettingsFragment> {}
}
