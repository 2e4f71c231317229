/*
 * Declares the dagger-android injector for ParameterActivity and its per-instance Builder.
 */
package app.di;

import com.zennetec.mobilesky.parameter.ParameterActivity;

import dagger.android.AndroidInjector;

public interface ParameterActivitySubcomponent extends AndroidInjector<ParameterActivity> {
  interface Builder extends AndroidInjector.Factory<ParameterActivity> {}
}
