/*
 * Declares the Dagger Android injector for OfflineSyncFailedDialog. Its nested Builder is the
 * AndroidInjector.Factory that produces the injector for each dialog instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.offline.OfflineSyncFailedDialog;

import dagger.android.AndroidInjector;

/**
 * @see OfflineSyncFailedDialog
 */
public interface OfflineSyncFailedDialogSubcomponentFactory extends AndroidInjector<OfflineSyncFailedDialog> {
    interface Builder extends AndroidInjector.Factory<OfflineSyncFailedDialog> {}
}
