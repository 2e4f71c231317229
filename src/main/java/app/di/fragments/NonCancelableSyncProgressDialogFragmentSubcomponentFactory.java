/*
 * Declares the Dagger Android injector for NonCancelableSyncProgressDialogFragment. The nested
 * Builder is the AndroidInjector.Factory that creates the injector for each dialog fragment
 * instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.offline.NonCancelableSyncProgressDialogFragment;

import dagger.android.AndroidInjector;

/**
 * @see NonCancelableSyncProgressDialogFragment
 */
public interface NonCancelableSyncProgressDialogFragmentSubcomponentFactory extends AndroidInjector<NonCancelableSyncProgressDialogFragment> {
    interface Builder extends AndroidInjector.Factory<NonCancelableSyncProgressDialogFragment> {}
}
