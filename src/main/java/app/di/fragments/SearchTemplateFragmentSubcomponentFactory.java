/*
 * Declares the Dagger Android injector for SearchTemplateFragment. Its nested Builder is the
 * AndroidInjector.Factory that creates the injector from each fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment;

import dagger.android.AndroidInjector;

/**
 * @see SearchTemplateFragment
 */
public interface SearchTemplateFragmentSubcomponentFactory extends AndroidInjector<SearchTemplateFragment> {
    interface Builder extends AndroidInjector.Factory<SearchTemplateFragment> {}
}
