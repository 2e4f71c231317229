/*
 * Declares the Dagger Android injector for GlobalSearchAutoCompleteFragment. The nested Builder,
 * an AndroidInjector.Factory, creates the injector once it is given the fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment;

import dagger.android.AndroidInjector;

/**
 * @see GlobalSearchAutoCompleteFragment
 */
public interface GlobalSearchAutoCompleteFragmentSubcomponentFactory extends AndroidInjector<GlobalSearchAutoCompleteFragment> {
    interface Builder extends AndroidInjector.Factory<GlobalSearchAutoCompleteFragment> {}
}
