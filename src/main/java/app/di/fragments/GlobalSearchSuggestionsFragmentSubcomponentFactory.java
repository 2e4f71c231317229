/*
 * Declares the Dagger Android injector for GlobalSearchSuggestionsFragment. The nested Builder is
 * the AndroidInjector.Factory that creates this injector for each fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment;

import dagger.android.AndroidInjector;

/**
 * @see GlobalSearchSuggestionsFragment
 */
public interface GlobalSearchSuggestionsFragmentSubcomponentFactory extends AndroidInjector<GlobalSearchSuggestionsFragment> {
    interface Builder extends AndroidInjector.Factory<GlobalSearchSuggestionsFragment> {}
}
