/*
 * Declares the Dagger Android injector for UnavailableOfflineFragment. Its nested Builder, an
 * AndroidInjector.Factory, produces the injector for each fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment;

import dagger.android.AndroidInjector;

/**
 * @see UnavailableOfflineFragment
 */
public interface UnavailableOfflineFragmentSubcomponentFactory extends AndroidInjector<UnavailableOfflineFragment> {
    interface Builder extends AndroidInjector.Factory<UnavailableOfflineFragment> {}
}
