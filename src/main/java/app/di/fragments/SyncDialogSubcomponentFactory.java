/*
 * Declares the Dagger Android injector for SyncDialog. The nested Builder creates that injector
 * for a given dialog instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.offline.SyncDialog;

import dagger.android.AndroidInjector;

/**
 * @see SyncDialog
 */
public interface SyncDialogSubcomponentFactory extends AndroidInjector<SyncDialog> {
    interface Builder extends AndroidInjector.Factory<SyncDialog> {}
}
