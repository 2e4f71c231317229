package app.language2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class InstanceLanguageFragmentInjector implements
    MembersInjector<InstanceLanguageFragment> {
  private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> languageLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstanceLanguageFragmentInjector(
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<LiveData<ThemeColors>> languageLiveDataProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageLiveDataProvider = languageLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InstanceLanguageFragment instance) {
    injectAnalyticsProvider(instance, analyticsProvider);
    injectLanguageLiveData(instance, languageLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The tracker provider is kept unresolved until the fragment calls get() on it.
   */
  public static void injectAnalyticsProvider(InstanceLanguageFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  /**
   * The value is stored in the themeColors field, not in a field named after the method.
   */
  public static void injectLanguageLiveData(InstanceLanguageFragment instance,
      LiveData<ThemeColors> languageLiveData) {
    instance.themeColors = languageLiveData;
  }

  public static void injectViewModelFactory(InstanceLanguageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
