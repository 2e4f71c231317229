/*
 * Declares the Dagger Android injector for SingleTabActivity with its AndroidInjector.Factory
 * Builder.
 */
package app.di;

import com.zennetec.mobilesky.ui.SingleTabActivity;

import dagger.android.AndroidInjector;

public interface SingleTabActivitySubcomponent extends AndroidInjector<SingleTabActivity> {

    public interface Builder extends AndroidInjector.Factory<SingleTabActivity> {}

}
