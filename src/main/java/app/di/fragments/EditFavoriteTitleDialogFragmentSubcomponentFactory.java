/*
 * Declares the Dagger Android injector for EditFavoriteTitleDialogFragment. The nested Builder, an
 * AndroidInjector.Factory, produces the injector for each dialog instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment;

import dagger.android.AndroidInjector;

/**
 * @see EditFavoriteTitleDialogFragment
 */
public interface EditFavoriteTitleDialogFragmentSubcomponentFactory extends AndroidInjector<EditFavoriteTitleDialogFragment> {
    interface Builder extends AndroidInjector.Factory<EditFavoriteTitleDialogFragment> {}
}
