/*
 * Defines the Dagger Android injector for UniversalLinksFeatureDisableDialogFragment. Its nested
 * Builder is the AndroidInjector.Factory that produces the injector from the dialog fragment
 * instance it receives.
 */
package app.di.fragments;

import com.zennetec.mobilesky.deeplink.UniversalLinksFeatureDisableDialogFragment;

import dagger.android.AndroidInjector;

/**
 * @see UniversalLinksFeatureDisableDialogFragment
 */
public interface UniversalLinksFeatureDisableDialogFragmentSubcomponentFactory extends AndroidInjector<UniversalLinksFeatureDisableDialogFragment> {
    interface Builder extends AndroidInjector.Factory<UniversalLinksFeatureDisableDialogFragment> {}
}
