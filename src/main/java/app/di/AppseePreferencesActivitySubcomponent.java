/*
 * Declares an injector for AppseePreferencesActivity, with a nested AndroidInjector.Factory type
 * through which the framework obtains that injector.
 */
package app.di;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;
import dagger.android.AndroidInjector;

public interface AppseePreferencesActivitySubcomponent extends AndroidInjector<AppseePreferencesActivity> {
  /**
   * Factory for building this subcomponent.
   */
  interface AppseePreferencesActivitySubcomponentBuilder extends AndroidInjector.Factory<AppseePreferencesActivity> {}
}
