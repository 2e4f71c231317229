/*
 * Injects four fields into ParameterTemplateContainerFragment. injectMembers resolves each
 * provider once, in field order, and hands the value to a static setter that assigns the matching
 * field; the setters can also be called directly with values already at hand.
 */
package app.parameter2;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.barcode.di.ViewModelFactory2;

import com.zennetec.mobilesky.parameter.ParameterTemplateContainerFragment;
import com.zennetec.mobilesky.ui.utils.ActionBinder;
import com.zennetec.sdk.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class ParameterTemplateContainerFragment_MembersInjector implements dagger.MembersInjector<ParameterTemplateContainerFragment> {
  /**
   * The outer provider is resolved at injection, so the fragment receives a
   * Provider<AnalyticsTracker> and obtains the tracker itself when it calls get().
   */
  private final javax.inject.Provider<Provider<AnalyticsTracker>> analyticsProviderProvider;
  /**
   * Supplies an ActionBinder, which injectSnackbarDisplayManager stores in the
   * snackbarDisplayManager field.
   */
  private final javax.inject.Provider<ActionBinder> snackbarDisplayManagerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * Resolved last, so the ViewModelFactory2 is the final field written before injectMembers
   * returns.
   */
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  public ParameterTemplateContainerFragment_MembersInjector(javax.inject.Provider<Provider<AnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<ActionBinder> snackbarDisplayManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.snackbarDisplayManagerProvider = snackbarDisplayManagerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParameterTemplateContainerFragment instance) {
    // If any get() throws, the fields after it stay unassigned while those before it keep the
    // values already written.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectSnackbarDisplayManager(instance, snackbarDisplayManagerProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsProvider(ParameterTemplateContainerFragment instance,
      Provider<AnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectSnackbarDisplayManager(ParameterTemplateContainerFragment instance,
      ActionBinder snackbarDisplayManager) {
    instance.snackbarDisplayManager = snackbarDisplayManager;
  }

  /**
   * Here the themeColorsLiveData field holds the LiveData, unlike ParameterTemplateFragment, whose
   * themeColors field holds a Provider.
   */
  public static void injectThemeColorsLiveData(ParameterTemplateContainerFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(ParameterTemplateContainerFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
