/*
 * Declares the Dagger Android injector for EmptyFragment. The nested Builder creates the injector
 * for a given instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.documents.templates.embedded.EmptyFragment;

import dagger.android.AndroidInjector;

/**
 * @see EmptyFragment
 */
public interface EmptyFragmentSubcomponentFactory extends AndroidInjector<EmptyFragment> {
    interface Builder extends AndroidInjector.Factory<EmptyFragment> {}
}
