package app.di3;

import androidx.lifecycle.ViewModelProvider;

import app.snackbar.SnackbarAlertGrouper;
import app.toolbar.NetworkErrorHandler;

import com.zennetec.mobilesky.prelogin.PreLoginFragment;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import dagger.MembersInjector;

/**
 * Static setters that write straight into the fragment's fields, so those fields must stay
 * non-private. Each method sets exactly one field, and some method names differ from the field
 * they set.
 */
public final class PreLoginFragmentMembersInjector implements MembersInjector<PreLoginFragment> {
  public static void injectConnectionAlertManager(PreLoginFragment instance, NetworkErrorHandler connectionAlertManager) {
    instance.connectionAlertManager = connectionAlertManager;
  }

  /**
   * Despite its name, this sets the fragment's connectivity monitor field.
   */
  public static void injectSettings(PreLoginFragment instance,
      NetworkConnectivityMonitor connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  /**
   * Despite its name, this sets the fragment's environment repository field.
   */
  public static void injectRepository(PreLoginFragment instance,
      EnvironmentRepository environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  public static void injectMessageManager(PreLoginFragment instance, SnackbarAlertGrouper messageManager) {
    instance.messageManager = messageManager;
  }

  public static void injectSdk(PreLoginFragment instance, RestClient sdkClient) {
    instance.sdkClient = sdkClient;
  }

  public static void injectViewModelFactory2(PreLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory2) {
    instance.viewModelFactory2 = viewModelFactory2;
  }
}
