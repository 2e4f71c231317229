/*
 * Injects the 21 fields of ParameterTemplateFragment: the constructor stores one provider per
 * field, and injectMembers resolves each in declaration order and writes the result through a
 * static setter. Three providers, for the API version, analytics events and theme colours, yield
 * Provider objects rather than values, so the fragment resolves those itself later. isDark and
 * themeColorsLiveData yield LiveData objects that the fragment can observe. If a get() throws
 * midway, the fields before it are already set and the rest stay unassigned.
 */
package app.parameter2;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.alerts.AlertBodyFormatter;
import app.input.CalendarProvider;
import app.input.DialogFactory;
import app.model.ThemeColors;
import app.parameter.page.PageRepository;
import app.permissions.PermissionFacade;
import cards.MobileCardsPropertyProvider;
import app.resources2.OfflineModeManager;
import app.barcode.di.ViewModelFactory2;

import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;
import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.FileStore;

import javax.inject.Provider;

/**
 * Member injector for ParameterTemplateFragment. Each method assigns one field and nothing more.
 * The argument names follow the field names.
 */
public final class ParameterTemplateFragment_MembersInjector implements dagger.MembersInjector<ParameterTemplateFragment> {
  /**
   * Resolves to an AlertBodyFormatter, a plain value stored in alertTextProvider; unlike
   * apiVersionProviderProvider, it does not yield a Provider.
   */
  private final javax.inject.Provider<AlertBodyFormatter> alertTextProviderProvider;
  /**
   * A provider of a provider: injection resolves only the outer layer, so the fragment holds a
   * Provider<ApiVersion> and reads the version each time it calls get().
   */
  private final javax.inject.Provider<Provider<ApiVersion>> apiVersionProviderProvider;
  /**
   * Same two-level shape: analyticsEvents receives a Provider<AppseeAnalyticsTracker>, and this
   * class creates no tracker during injection.
   */
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsEventsProvider;
  /**
   * Resolves directly to a DynamicMenuViewModel instance, and the fragment keeps whichever
   * instance the provider returns.
   */
  private final javax.inject.Provider<DynamicMenuViewModel> dynamicMenuViewModelProvider;
  private final javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider;
  /**
   * Resolves to a NetworkConnectivityMonitor, stored in the connectivityHelper field.
   */
  private final javax.inject.Provider<NetworkConnectivityMonitor> connectivityHelperProvider;
  /**
   * Resolves to a CalendarProvider, a plain value kept in dateTimePickerCalendarProvider.
   */
  private final javax.inject.Provider<CalendarProvider> dateTimePickerCalendarProviderProvider;
  private final javax.inject.Provider<FileStore> storageProvider;
  /**
   * Yields a LiveData<Boolean>, the observable form, whereas ParameterFactory hands the view model
   * a Provider<Boolean> under the same name.
   */
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  /**
   * A Handler stored as mainHandler; the thread it posts to is set by whatever provides it.
   */
  private final javax.inject.Provider<Handler> mainHandlerProvider;
  /**
   * Resolves to a MobileCardsPropertyProvider, stored in featureFlags.
   */
  private final javax.inject.Provider<MobileCardsPropertyProvider> featureFlagsProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
  private final javax.inject.Provider<DialogFactory> dialogFactoryProvider;
  private final javax.inject.Provider<PageRepository> pageRepositoryProvider;
  /**
   * The fragment's tracker comes from its own get() call, separate from the one ParameterFactory
   * makes for the view model, so both hold the same tracker only if the provider returns one
   * instance on every call.
   */
  private final javax.inject.Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider;
  private final javax.inject.Provider<PermissionFacade> permissionFacadeProvider;
  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
  /**
   * Provider of a Provider<ThemeColors>: the fragment gets a Provider and reads a ThemeColors
   * value on each get(), alongside the LiveData supplied by themeColorsLiveDataProvider.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<UiRulesErrorPresenter> uiRulesErrorPresenterProvider;
  /**
   * A ViewModelFactory2 is injected here and in ParameterTemplateContainerFragment through
   * separate get() calls.
   */
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

  /**
   * Parameter order matches the field order and the order injectMembers follows.
   * apiVersionProviderProvider, analyticsEventsProvider and themeColorsProvider differ only in
   * their inner types, so swapping those positions fails to compile.
   */
  public ParameterTemplateFragment_MembersInjector(javax.inject.Provider<AlertBodyFormatter> alertTextProviderProvider, javax.inject.Provider<Provider<ApiVersion>> apiVersionProviderProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsEventsProvider, javax.inject.Provider<DynamicMenuViewModel> dynamicMenuViewModelProvider, javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider, javax.inject.Provider<NetworkConnectivityMonitor> connectivityHelperProvider, javax.inject.Provider<CalendarProvider> dateTimePickerCalendarProviderProvider, javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<Handler> mainHandlerProvider, javax.inject.Provider<MobileCardsPropertyProvider> featureFlagsProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<DialogFactory> dialogFactoryProvider, javax.inject.Provider<PageRepository> pageRepositoryProvider, javax.inject.Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider, javax.inject.Provider<PermissionFacade> permissionFacadeProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<UiRulesErrorPresenter> uiRulesErrorPresenterProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
    this.alertTextProviderProvider = alertTextProviderProvider;
    this.apiVersionProviderProvider = apiVersionProviderProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.dynamicMenuViewModelProvider = dynamicMenuViewModelProvider;
    this.clientScriptLoggerProvider = clientScriptLoggerProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.dateTimePickerCalendarProviderProvider = dateTimePickerCalendarProviderProvider;
    this.storageProvider = storageProvider;
    this.isDarkProvider = isDarkProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.parameterPerformanceTrackerProvider = parameterPerformanceTrackerProvider;
    this.permissionFacadeProvider = permissionFacadeProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.uiRulesErrorPresenterProvider = uiRulesErrorPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParameterTemplateFragment instance) {
    // Each line calls get() once, and the value returned at that moment is what the field keeps;
    // this class never refreshes it later.
    injectAlertTextProvider(instance, alertTextProviderProvider.get());
    injectApiVersionProvider(instance, apiVersionProviderProvider.get());
    injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    injectDynamicMenuViewModel(instance, dynamicMenuViewModelProvider.get());
    injectClientScriptLogger(instance, clientScriptLoggerProvider.get());
    injectConnectivityHelper(instance, connectivityHelperProvider.get());
    injectDateTimePickerCalendarProvider(instance, dateTimePickerCalendarProviderProvider.get());
    injectStorage(instance, storageProvider.get());
    // Stores the LiveData object, not its current Boolean, so a value posted later reaches the
    // fragment only through the LiveData itself.
    injectIsDark(instance, isDarkProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectOfflineModeManager(instance, offlineModeManagerProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectPageRepository(instance, pageRepositoryProvider.get());
    injectParameterPerformanceTracker(instance, parameterPerformanceTrackerProvider.get());
    injectPermissionFacade(instance, permissionFacadeProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    // themeColors and themeColorsLiveData are set back to back from independent providers, and
    // nothing here ties their colours together.
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectUiRulesErrorPresenter(instance, uiRulesErrorPresenterProvider.get());
    // The last assignment: once injectMembers returns, all 21 fields have been written.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAlertTextProvider(ParameterTemplateFragment instance,
      AlertBodyFormatter alertTextProvider) {
    instance.alertTextProvider = alertTextProvider;
  }

  public static void injectApiVersionProvider(ParameterTemplateFragment instance,
      Provider<ApiVersion> apiVersionProvider) {
    // Stores the provider as is, so no ApiVersion is obtained here.
    instance.apiVersionProvider = apiVersionProvider;
  }

  public static void injectAnalyticsEvents(ParameterTemplateFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }

  public static void injectDynamicMenuViewModel(ParameterTemplateFragment instance,
      DynamicMenuViewModel dynamicMenuViewModel) {
    instance.dynamicMenuViewModel = dynamicMenuViewModel;
  }

  public static void injectClientScriptLogger(ParameterTemplateFragment instance,
      ClientScriptLogger clientScriptLogger) {
    instance.clientScriptLogger = clientScriptLogger;
  }

  public static void injectConnectivityHelper(ParameterTemplateFragment instance,
      NetworkConnectivityMonitor connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  public static void injectDateTimePickerCalendarProvider(ParameterTemplateFragment instance,
      CalendarProvider dateTimePickerCalendarProvider) {
    instance.dateTimePickerCalendarProvider = dateTimePickerCalendarProvider;
  }

  public static void injectStorage(ParameterTemplateFragment instance, FileStore storage) {
    instance.storage = storage;
  }

  public static void injectIsDark(ParameterTemplateFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectMainHandler(ParameterTemplateFragment instance, Handler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  public static void injectFeatureFlags(ParameterTemplateFragment instance,
      MobileCardsPropertyProvider featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectOfflineModeManager(ParameterTemplateFragment instance,
      OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectDialogFactory(ParameterTemplateFragment instance, DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectPageRepository(ParameterTemplateFragment instance, PageRepository pageRepository) {
    instance.pageRepository = pageRepository;
  }

  public static void injectParameterPerformanceTracker(ParameterTemplateFragment instance,
      ParameterPerformanceTracker parameterPerformanceTracker) {
    instance.parameterPerformanceTracker = parameterPerformanceTracker;
  }

  public static void injectPermissionFacade(ParameterTemplateFragment instance,
      PermissionFacade permissionFacade) {
    instance.permissionFacade = permissionFacade;
  }

  public static void injectAppPreferences(ParameterTemplateFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectThemeColors(ParameterTemplateFragment instance,
      Provider<ThemeColors> themeColors) {
    // Keeps the Provider itself, so each later get() may return a different ThemeColors, depending
    // on what the provider does.
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(ParameterTemplateFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectUiRulesErrorPresenter(ParameterTemplateFragment instance,
      UiRulesErrorPresenter uiRulesErrorPresenter) {
    instance.uiRulesErrorPresenter = uiRulesErrorPresenter;
  }

  public static void injectViewModelFactory(ParameterTemplateFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
