package app.di.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionDelegate;

import com.zennetec.adaptive_auth.ui.ScanQrActivity;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

import dagger.MembersInjector;

/**
 * Method names do not match what they set: injectScanner sets permissionHelper, injectViewState
 * sets themeColors and injectRepository sets eventLogger. Go by the assignment, not the name.
 */
public final class ScanQrMembersInjector implements MembersInjector<ScanQrActivity> {
  private final javax.inject.Provider<PermissionDelegate> scannerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
  private final javax.inject.Provider<ThemedActivityHelper> repositoryProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScanQrMembersInjector(javax.inject.Provider<PermissionDelegate> scannerProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ThemedActivityHelper> repositoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.scannerProvider = scannerProvider;
    this.viewStateProvider = viewStateProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ScanQrActivity instance) {
    injectScanner(instance, scannerProvider.get());
    injectViewState(instance, viewStateProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectScanner(ScanQrActivity instance, PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectViewState(ScanQrActivity instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectRepository(ScanQrActivity instance, ThemedActivityHelper eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectViewModelFactory(ScanQrActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
