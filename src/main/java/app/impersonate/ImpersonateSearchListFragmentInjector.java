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
  public static void injectViewModelFactory(ImpersonateSearchListFragment instance,
      ViewModelProvider.Factory s) {
    instance.viewModelFactory = s;
  }

  public static void injectLiveData(ImpersonateSearchListFragment instance,
      LiveData<ThemeColors> s) {
    instance.themeColorsLiveData = s;
  }

  public static void injectSdk(ImpersonateSearchListFragment instance, RestClient s) {
    instance.sdkSessionManager = s;
  }

  public static void injectEventBus(ImpersonateSearchListFragment instance, Telemetry s) {
    // The Telemetry value lands in firebaseLogger, as in the dialog fragment injector.
    instance.firebaseLogger = s;
  }

  public static void injectViewHolderBinder(ImpersonateSearchListFragment instance,
      ViewHolderBinder s) {
    instance.viewHolderBinder = s;
  }
}
