/*
 * Declares the dagger-android injector for MultiselectActivity, with a Builder that creates one
 * per activity.
 */
package app.di;

import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;

import dagger.android.AndroidInjector;

public interface MultiselectActivitySubcomponent extends AndroidInjector<MultiselectActivity> {
  interface Builder extends AndroidInjector.Factory<MultiselectActivity> {}
}
