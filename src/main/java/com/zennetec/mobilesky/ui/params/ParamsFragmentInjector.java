/*
 * Fills eleven fields of a ParamsFragment from providers passed to the constructor. The
 * constructor only stores the providers; injectMembers calls get() on each one once per call, in a
 * fixed order, and passes each result to a static setter that assigns one fragment field directly.
 * The setters are public, so a single field can also be set on its own. Each setter's body, not
 * its name, shows which field it fills: for example, injectLogger fills screenPropertyProvider and
 * injectLoadingState fills scannerEnabledLiveData.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.attachment.AttachmentCoordinator;
import app.input.CalendarProvider;
import app.model.ThemeColors;
import app.permissions.PermissionDelegate;
import app.resources2.OfflineModeManager;
import properties.InputFormScreenPropertyProvider;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.storage.FileStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParamsFragmentInjector implements MembersInjector<ParamsFragment> {
  /**
   * This is a Provider of a Provider, and injectMembers resolves only the outer one. The fragment
   * therefore receives a Provider<AppseeAnalyticsTracker> and obtains the tracker itself whenever
   * it calls get().
   */
  private final Provider<Provider<AppseeAnalyticsTracker>> analyticsProvider;
  private final Provider<CalendarProvider> helperProvider;
  private final Provider<AttachmentCoordinator> settingsProvider;
  private final Provider<FileStore> storageProvider;
  private final Provider<InputFormScreenPropertyProvider> loggerProvider;
  private final Provider<LiveData<Boolean>> loadingStateProvider;
  private final Provider<OfflineModeManager> navigatorProvider;
  private final Provider<ParamAccessibilityHelper> delegateProvider;
  private final Provider<PermissionDelegate> routerProvider;
  private final Provider<LiveData<ThemeColors>> viewStateLiveDataProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Every argument must be a non-null provider: a null is stored as given and only fails when
   * injectMembers calls get() on it.
   */
  public ParamsFragmentInjector(Provider<Provider<AppseeAnalyticsTracker>> analyticsProvider,
      Provider<CalendarProvider> helperProvider, Provider<AttachmentCoordinator> settingsProvider,
      Provider<FileStore> storageProvider, Provider<InputFormScreenPropertyProvider> loggerProvider,
      Provider<LiveData<Boolean>> loadingStateProvider, Provider<OfflineModeManager> navigatorProvider,
      Provider<ParamAccessibilityHelper> delegateProvider, Provider<PermissionDelegate> routerProvider,
      Provider<LiveData<ThemeColors>> viewStateLiveDataProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.delegateProvider = delegateProvider;
    this.routerProvider = routerProvider;
    this.viewStateLiveDataProvider = viewStateLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Each call resolves every provider again; whether that yields new or shared objects depends on
   * the providers passed in.
   */
  @Override
  public void injectMembers(ParamsFragment instance) {
    // None of the setters reads another field, so the order of these calls has no effect on the
    // result.
    injectAnalytics(instance, analyticsProvider.get());
    injectHelper(instance, helperProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectStorage(instance, storageProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectLoadingState(instance, loadingStateProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDelegate(instance, delegateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLiveState(instance, viewStateLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(ParamsFragment instance,
      Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsTracker = analytics;
  }

  public static void injectHelper(ParamsFragment instance,
      CalendarProvider helper) {
    instance.calendarProvider = helper;
  }

  public static void injectSettings(ParamsFragment instance,
      AttachmentCoordinator settings) {
    instance.attachmentManager = settings;
  }

  public static void injectStorage(ParamsFragment instance,
      FileStore storage) {
    instance.fileStorage = storage;
  }

  public static void injectLogger(ParamsFragment instance, InputFormScreenPropertyProvider logger) {
    instance.screenPropertyProvider = logger;
  }

  public static void injectLoadingState(ParamsFragment instance,
      LiveData<Boolean> loadingState) {
    instance.scannerEnabledLiveData = loadingState;
  }

  public static void injectNavigator(ParamsFragment instance,
      OfflineModeManager navigator) {
    instance.offlineModeManager = navigator;
  }

  public static void injectDelegate(ParamsFragment instance, ParamAccessibilityHelper delegate) {
    instance.itemFormatter = delegate;
  }

  public static void injectRouter(ParamsFragment instance, PermissionDelegate router) {
    instance.permissionsManager = router;
  }

  public static void injectLiveState(ParamsFragment instance,
      LiveData<ThemeColors> viewStateLiveData) {
    instance.themeLiveData = viewStateLiveData;
  }

  public static void injectViewModelFactory(ParamsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProviderFactory = viewModelFactory;
  }
}
