/*
 * Declares the Dagger Android injector for FilterActivity, whose nested Builder serves as its
 * AndroidInjector.Factory.
 */
package app.di;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;

import dagger.android.AndroidInjector;

public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {

    public interface Builder extends AndroidInjector.Factory<FilterActivity> {}

}
