/*
 * Fills five injected fields of ParameterChoiceModalFragment. injectMembers resolves each provider
 * once per call and hands the value to a matching static method that writes straight into the
 * fragment's field. Those fields must therefore be accessible from this class, and they are
 * overwritten every time injection runs. Each static method can also be called on its own to set
 * one field.
 */
package app.di.injection;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.model.ThemeColors;
import app.params.search.ParamsSearchBinder;
import app.barcode.di.ViewModelFactory2;

import com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment;

public final class ParameterChoiceModalFragmentInjector implements MembersInjector<ParameterChoiceModalFragment> {
  private final javax.inject.Provider<Handler> mainThreadHandlerProvider;
  private final javax.inject.Provider<ParamsSearchBinder> modalSearchViewHelperProvider;
  /**
   * The provided value is itself a Provider, so the fragment receives a way to fetch ThemeColors
   * later rather than a ThemeColors instance.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ParameterChoiceModalFragmentInjector(javax.inject.Provider<Handler> mainThreadHandlerProvider, javax.inject.Provider<ParamsSearchBinder> modalSearchViewHelperProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.modalSearchViewHelperProvider = modalSearchViewHelperProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParameterChoiceModalFragment instance) {
    // Fields are assigned in declaration order. Every get() runs again on each injectMembers call,
    // so a provider that creates new objects gives each fragment its own.
    injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    injectModalSearchViewHelper(instance, modalSearchViewHelperProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMainThreadHandler(final ParameterChoiceModalFragment instance, final Handler handler) {
    instance.mainThreadHandler = handler;
  }

  public static void injectModalSearchViewHelper(final ParameterChoiceModalFragment instance,
      final ParamsSearchBinder searchBinder) {
    instance.modalSearchViewHelper = searchBinder;
  }

  public static void injectThemeColors(
      final ParameterChoiceModalFragment instance,
      final Provider<ThemeColors> themeColors) {
    // Stores the Provider itself; ThemeColors is resolved whenever the fragment calls get() on it.
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(final ParameterChoiceModalFragment instance,
      final LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(final ParameterChoiceModalFragment instance,
      final ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
