/*
 * Performs field injection for ImpersonateSearchListFragment. injectMembers resolves each of its
 * five providers once, in the order the fields are declared, and writes the values through static
 * setters that assign the fragment's fields directly. Each call fetches values from the providers
 * again, so whether two fragments share a RestClient or binder depends on how those providers are
 * scoped.
 */
package app.impersonate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import telemetry.Telemetry;

import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment;
import com.zennetec.sdk.RestClient;

import dagger.MembersInjector;

public final class ImpersonateSearchListFragmentInjector implements MembersInjector<ImpersonateSearchListFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<RestClient> restClientProvider;
  private final javax.inject.Provider<Telemetry> firebaseLoggerProvider;
  /**
   * Supplies the UserItemBinder that ends up in the fragment's viewHolderBinder field.
   */
  private final javax.inject.Provider<UserItemBinder> viewHolderBinderProvider;

  public ImpersonateSearchListFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<RestClient> restClientProvider, javax.inject.Provider<Telemetry> firebaseLoggerProvider, javax.inject.Provider<UserItemBinder> viewHolderBinderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.restClientProvider = restClientProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
    this.viewHolderBinderProvider = viewHolderBinderProvider;
  }

  @Override
  public void injectMembers(ImpersonateSearchListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectFirebaseLogger(instance, firebaseLoggerProvider.get());
    injectViewHolderBinder(instance, viewHolderBinderProvider.get());
  }

  public static void injectViewModelFactory(ImpersonateSearchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * No null check: whatever the provider returned, null included, is assigned.
   */
  public static void injectThemeColorsLiveData(ImpersonateSearchListFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectRestClient(ImpersonateSearchListFragment instance, RestClient restClient) {
    // The RestClient lands in serviceNow, the same field name the dialog injector uses.
    instance.serviceNow = restClient;
  }

  public static void injectFirebaseLogger(ImpersonateSearchListFragment instance, Telemetry firebaseLogger) {
    instance.firebaseLogger = firebaseLogger;
  }

  public static void injectViewHolderBinder(ImpersonateSearchListFragment instance,
      UserItemBinder viewHolderBinder) {
    instance.viewHolderBinder = viewHolderBinder;
  }
}
