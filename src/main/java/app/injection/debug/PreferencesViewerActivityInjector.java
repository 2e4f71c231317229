/*
 * Gives a PreferencesViewerActivity its view model factory, typed as ViewModelFactory2 rather than
 * ViewModelProvider.Factory, resolving the provider once per injectMembers call.
 */
package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.PreferencesViewerActivity;

import app.barcode.di.ViewModelFactory2;

/**
 * This has one setter, which stores the given factory in the activity's viewModelFactory field.
 */
public final class PreferencesViewerActivityInjector implements dagger.MembersInjector<PreferencesViewerActivity> {
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  public PreferencesViewerActivityInjector(javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PreferencesViewerActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write from another package, so the activity's viewModelFactory field must stay
   * public with this exact type.
   */
  public static void injectViewModelFactory(PreferencesViewerActivity instance, ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
