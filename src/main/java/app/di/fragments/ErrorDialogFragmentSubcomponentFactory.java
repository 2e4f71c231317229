/*
 * Defines the Dagger Android injector for ErrorDialogFragment. Its nested Builder is the factory
 * that produces that injector per instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.dialogs.ErrorDialogFragment;

import dagger.android.AndroidInjector;

/**
 * @see ErrorDialogFragment
 */
public interface ErrorDialogFragmentSubcomponentFactory extends AndroidInjector<ErrorDialogFragment> {
    interface Builder extends AndroidInjector.Factory<ErrorDialogFragment> {}
}
