/*
 * Defines the Dagger Android injector for OfflineWarningDialogFragment. The nested Builder extends
 * AndroidInjector.Factory, creating the injector from the dialog fragment instance it receives.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.applist.OfflineWarningDialogFragment;

import dagger.android.AndroidInjector;

/**
 * @see OfflineWarningDialogFragment
 */
public interface OfflineWarningDialogFragmentSubcomponentFactory extends AndroidInjector<OfflineWarningDialogFragment> {
    interface Builder extends AndroidInjector.Factory<OfflineWarningDialogFragment> {}
}
