package app.di.fragments;

import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment;

import dagger.android.AndroidInjector;

/**
 * @see UrlTemplateFragment
 */
public interface UrlTemplateFragmentSubcomponentFactory extends AndroidInjector<UrlTemplateFragment> {
    /**
     * Factory through which Dagger creates the injector for UrlTemplateFragment.
     */
    interface Builder extends AndroidInjector.Factory<UrlTemplateFragment> {}
}
