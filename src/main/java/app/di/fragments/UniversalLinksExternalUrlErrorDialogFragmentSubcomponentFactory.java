/*
 * Declares the Dagger Android injector for UniversalLinksExternalUrlErrorDialogFragment. The
 * nested Builder extends AndroidInjector.Factory, so it creates that injector when given an
 * instance of the dialog fragment.
 */
package app.di.fragments;

import com.zennetec.mobilesky.deeplink.UniversalLinksExternalUrlErrorDialogFragment;

import dagger.android.AndroidInjector;

/**
 * @see UniversalLinksExternalUrlErrorDialogFragment
 */
public interface UniversalLinksExternalUrlErrorDialogFragmentSubcomponentFactory extends AndroidInjector<UniversalLinksExternalUrlErrorDialogFragment> {
    interface Builder extends AndroidInjector.Factory<UniversalLinksExternalUrlErrorDialogFragment> {}
}
