/*
 * Declares an injector for PreferencesViewerActivity, with a nested AndroidInjector.Factory
 * through which that injector is created.
 */
package app.di;

import com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity;
import dagger.android.AndroidInjector;

public interface PreferencesViewerActivitySubcomponent extends AndroidInjector<PreferencesViewerActivity> {
  /**
   * Factory for building this subcomponent.
   */
  interface PreferencesViewerActivitySubcomponentBuilder extends AndroidInjector.Factory<PreferencesViewerActivity> {}
}
