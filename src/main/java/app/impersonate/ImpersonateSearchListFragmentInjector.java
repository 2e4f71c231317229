package app.impersonate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import telemetry.Telemetry;

import com.zennetec.mobilesky.ui.dynamic_menu.impersonate.ImpersonateSearchListFragment;
import com.zennetec.sdk.RestClient;

import dagger.MembersInjector;

/**
 * Field setters like those for the dialog fragment, plus one for the list's ViewHolderBinder.
 */
public final class ImpersonateSearchListFragmentInjector implements MembersInjector<ImpersonateSearchListFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
  private final javax.inject.Provider<RestClient> sdkProvider;
  private final javax.inject.Provider<Telemetry> eventBusProvider;
  private final javax.inject.Provider<UserItemBinder> viewHolderBinderProvider;

  public ImpersonateSearchListFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<RestClient> sdkProvider, javax.inject.Provider<Telemetry> eventBusProvider, javax.inject.Provider<UserItemBinder> viewHolderBinderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.liveDataProvider = liveDataProvider;
    this.sdkProvider = sdkProvider;
    this.eventBusProvider = eventBusProvider;
    this.viewHolderBinderProvider = viewHolderBinderProvider;
  }

  @Override
  public void injectMembers(ImpersonateSearchListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLiveData(instance, liveDataProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectViewHolderBinder(instance, viewHolderBinderProvider.get());
  }

  public static void injectViewModelFactory(ImpersonateSearchListFragment instance,
      ViewModelProvider.Factory s) {
    instance.viewModelFactory = s;
  }

  public static void injectLiveData(ImpersonateSearchListFragment instance,
      LiveData<ThemeColors> s) {
    instance.themeColorsLiveData = s;
  }

  public static void injectSdk(ImpersonateSearchListFragment instance, RestClient s) {
    instance.serviceNow = s;
  }

  public static void injectEventBus(ImpersonateSearchListFragment instance, Telemetry s) {
    // The Telemetry value lands in firebaseLogger, as in the dialog fragment injector.
    instance.firebaseLogger = s;
  }

  public static void injectViewHolderBinder(ImpersonateSearchListFragment instance,
      UserItemBinder s) {
    instance.viewHolderBinder = s;
  }
}
