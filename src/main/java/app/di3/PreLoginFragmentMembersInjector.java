/*
 * Fills the dependency fields of a PreLoginFragment for Dagger. Six providers are handed in once
 * through the constructor. Each injectMembers call asks every provider for a value and writes it
 * into the matching fragment field through a static setter. The setters can also be called
 * directly with ready values, without building an injector.
 */
package app.di3;

import androidx.lifecycle.ViewModelProvider;

import app.snackbar.SnackbarAlertGrouper;
import app.toolbar.NetworkErrorHandler;

import com.zennetec.mobilesky.prelogin.PreLoginFragment;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import dagger.MembersInjector;

public final class PreLoginFragmentMembersInjector implements MembersInjector<PreLoginFragment> {
  private final javax.inject.Provider<NetworkErrorHandler> connectionAlertManagerProvider;
  private final javax.inject.Provider<NetworkConnectivityMonitor> connectivityHelperProvider;
  private final javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider;
  private final javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider;
  private final javax.inject.Provider<RestClient> sdkProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory2Provider;

  /**
   * No value is fetched here. Each provider is first asked for its value in injectMembers, so
   * building the injector does not resolve any dependency.
   */
  public PreLoginFragmentMembersInjector(javax.inject.Provider<NetworkErrorHandler> connectionAlertManagerProvider, javax.inject.Provider<NetworkConnectivityMonitor> connectivityHelperProvider, javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider, javax.inject.Provider<RestClient> sdkProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory2Provider) {
    this.connectionAlertManagerProvider = connectionAlertManagerProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.sdkProvider = sdkProvider;
    this.viewModelFactory2Provider = viewModelFactory2Provider;
  }

  @Override
  public void injectMembers(PreLoginFragment instance) {
    // Each provider's get is called once per injection, in the order listed. Calling injectMembers
    // again on the same fragment asks the providers again and overwrites the fields with whatever
    // they return.
    injectConnectionAlertManager(instance, connectionAlertManagerProvider.get());
    injectConnectivityHelper(instance, connectivityHelperProvider.get());
    injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectViewModelFactory2(instance, viewModelFactory2Provider.get());
  }

  public static void injectConnectionAlertManager(PreLoginFragment instance, NetworkErrorHandler connectionAlertManager) {
    instance.connectionAlertManager = connectionAlertManager;
  }

  public static void injectConnectivityHelper(PreLoginFragment instance,
      NetworkConnectivityMonitor connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  public static void injectEnvironmentRepository(PreLoginFragment instance,
      EnvironmentRepository environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  public static void injectMessageManager(PreLoginFragment instance, SnackbarAlertGrouper messageManager) {
    instance.messageManager = messageManager;
  }

  /**
   * The setter is named for Sdk but writes the field sdkClient, so a rename on either side must
   * keep this pairing.
   */
  public static void injectSdk(PreLoginFragment instance, RestClient sdkClient) {
    instance.sdkClient = sdkClient;
  }

  public static void injectViewModelFactory2(PreLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory2) {
    // The value is stored in the fragment's viewModelFactory field, not in a field carrying the 2
    // suffix of the parameter and provider.
    instance.viewModelFactory = viewModelFactory2;
  }
}
