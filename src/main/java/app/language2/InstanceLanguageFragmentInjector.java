/*
 * Sets three members on an InstanceLanguageFragment for the dagger graph. injectMembers resolves
 * the theme colours and view model factory providers, hands over the analytics provider itself,
 * and writes each member through a static setter that can also be called on its own.
 */
package app.language2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.InstanceLanguageFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class InstanceLanguageFragmentInjector implements
    MembersInjector<InstanceLanguageFragment> {
  /**
   * Stored and passed on unresolved, so the fragment obtains the tracker only when it calls get()
   * on it.
   */
  private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstanceLanguageFragmentInjector(
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InstanceLanguageFragment instance) {
    injectAnalyticsProvider(instance, analyticsProvider);
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsProvider(InstanceLanguageFragment instance,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
    // The fragment lives in another package, so its fields must stay public for these direct
    // writes; making one private breaks the matching setter.
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectThemeColors(InstanceLanguageFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(InstanceLanguageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
