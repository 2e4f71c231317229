/*
 * Declares the Dagger Android injector for GlobalSearchFragment. The nested Builder is the factory
 * that creates it for each fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;

import dagger.android.AndroidInjector;

/**
 * @see GlobalSearchFragment
 */
public interface GlobalSearchFragmentSubcomponentFactory extends AndroidInjector<GlobalSearchFragment> {
    interface Builder extends AndroidInjector.Factory<GlobalSearchFragment> {}
}
