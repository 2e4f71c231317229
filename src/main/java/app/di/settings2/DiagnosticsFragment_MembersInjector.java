/*
 * Dagger members injector for DiagnosticsFragment. On each injectMembers call it resolves a
 * LiveData of ThemeColors and a ViewModelProvider.Factory and writes them, in that order, into the
 * fragment's themeColors and viewModelFactory fields.
 */
package app.di.settings2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class DiagnosticsFragment_MembersInjector implements MembersInjector<DiagnosticsFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DiagnosticsFragment_MembersInjector(javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.liveDataProvider = liveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DiagnosticsFragment instance) {
    injectLiveData(instance, liveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The target field is named themeColors even though the method and parameter say liveData; the
   * field must be public because the fragment is in another package.
   */
  public static void injectLiveData(DiagnosticsFragment instance, LiveData<ThemeColors> liveData) {
    instance.themeColors = liveData;
  }

  public static void injectViewModelFactory(DiagnosticsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
