/*
 * Dagger members injector that sets the fragment's viewModelFactory field. injectMembers asks the
 * provider for a factory on every call and hands it to the static injectViewModelFactory. That
 * static method can also be called directly with a ready factory. The assignment compiles only
 * because the field is visible from this package.
 */
package app.raldatra;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui.FirstDayOfWeekPreferencesFragment;

import dagger.MembersInjector;

public final class FirstDayOfWeekPreferencesFragmentMembersInjector implements MembersInjector<FirstDayOfWeekPreferencesFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FirstDayOfWeekPreferencesFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FirstDayOfWeekPreferencesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FirstDayOfWeekPreferencesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
