/*
 * Declares the Dagger Android injector for IndoorMapErrorFragment. The nested Builder, an
 * AndroidInjector.Factory, creates that injector from a given fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.indoorMap.presentation.error.IndoorMapErrorFragment;

import dagger.android.AndroidInjector;

/**
 * @see IndoorMapErrorFragment
 */
public interface IndoorMapErrorFragmentSubcomponentFactory extends AndroidInjector<IndoorMapErrorFragment> {
    interface Builder extends AndroidInjector.Factory<IndoorMapErrorFragment> {}
}
