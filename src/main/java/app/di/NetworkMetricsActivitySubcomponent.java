/*
 * Declares the dagger-android injector for NetworkMetricsActivity, with a Builder that creates one
 * per activity.
 */
package app.di;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity;

import dagger.android.AndroidInjector;

public interface NetworkMetricsActivitySubcomponent extends AndroidInjector<NetworkMetricsActivity> {
  interface Builder extends AndroidInjector.Factory<NetworkMetricsActivity> {}
}
