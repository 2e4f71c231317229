/*
 * Defines the Dagger Android injector type for GlobalSearchResultsFragment. Its nested Builder, an
 * AndroidInjector.Factory, produces the injector for a given fragment.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;

import dagger.android.AndroidInjector;

/**
 * @see GlobalSearchResultsFragment
 */
public interface GlobalSearchResultsFragmentSubcomponentFactory extends AndroidInjector<GlobalSearchResultsFragment> {
    interface Builder extends AndroidInjector.Factory<GlobalSearchResultsFragment> {}
}
