package app.injection.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsDetailsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;

/**
 * Field injector for the network metrics detail fragment. Each setter overwrites its field and
 * nothing is checked for null.
 */
public final class NetworkMetricsDetailsFragmentInjector implements dagger.MembersInjector<NetworkMetricsDetailsFragment> {
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> enabledStateProvider;
  private final javax.inject.Provider<javax.inject.Provider<LiveData<ThemeColors>>> stateProviderProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NetworkMetricsDetailsFragmentInjector(javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> enabledStateProvider, javax.inject.Provider<javax.inject.Provider<LiveData<ThemeColors>>> stateProviderProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.storageProvider = storageProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.enabledStateProvider = enabledStateProvider;
    this.stateProviderProvider = stateProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(NetworkMetricsDetailsFragment instance) {
    injectStorage(instance, storageProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectEnabledState(instance, enabledStateProvider.get());
    injectStateProvider(instance, stateProviderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectStorage(NetworkMetricsDetailsFragment instance, FileStore storage) {
    instance.fileVault = storage;
  }

  public static void injectIntentFactory(NetworkMetricsDetailsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectEnabledState(NetworkMetricsDetailsFragment instance, LiveData<Boolean> enabledState) {
    instance.isDark = enabledState;
  }

  /**
   * A provider of LiveData is stored here, so resolving it is deferred until the fragment calls
   * it.
   */
  public static void injectStateProvider(NetworkMetricsDetailsFragment instance, javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
    instance.themeColors = stateProvider;
  }

  public static void injectViewModelFactory(NetworkMetricsDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
