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
  public static void injectStorage(NetworkMetricsDetailsFragment instance, FileStore storage) {
    instance.storage = storage;
  }

  public static void injectIntentFactory(NetworkMetricsDetailsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectEnabledState(NetworkMetricsDetailsFragment instance, LiveData<Boolean> enabledState) {
    instance.enabledState = enabledState;
  }

  /**
   * A provider of LiveData is stored here, so resolving it is deferred until the fragment calls
   * it.
   */
  public static void injectStateProvider(NetworkMetricsDetailsFragment instance, javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
    instance.stateProvider = stateProvider;
  }

  public static void injectViewModelFactory(NetworkMetricsDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
