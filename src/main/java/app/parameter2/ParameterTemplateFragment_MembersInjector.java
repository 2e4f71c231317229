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
 * The argument names follow the field names, which do not always match the injected types:
 * localeHelper gets a PermissionFacade, resourceHelper gets an AppPreferences, fileUploader gets a
 * DialogFactory, and accessPolicy gets a UiRulesErrorPresenter.
 */
public final class ParameterTemplateFragment_MembersInjector implements dagger.MembersInjector<ParameterTemplateFragment> {
  private final javax.inject.Provider<AlertBodyFormatter> alertTextProviderProvider;
  private final javax.inject.Provider<Provider<ApiVersion>> apiVersionProviderProvider;
  private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsEventsProvider;
  private final javax.inject.Provider<DynamicMenuViewModel> destinationNavigatorProvider;
  private final javax.inject.Provider<ClientScriptLogger> clientScriptRunnerProvider;
  private final javax.inject.Provider<NetworkConnectivityMonitor> connectivityHelperProvider;
  private final javax.inject.Provider<CalendarProvider> dateTimePickerCalendarProviderProvider;
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<Handler> mainHandlerProvider;
  private final javax.inject.Provider<MobileCardsPropertyProvider> featureFlagsProvider;
  private final javax.inject.Provider<OfflineModeManager> networkMonitorProvider;
  private final javax.inject.Provider<DialogFactory> fileUploaderProvider;
  private final javax.inject.Provider<PageRepository> pageRepositoryProvider;
  private final javax.inject.Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider;
  private final javax.inject.Provider<PermissionFacade> localeHelperProvider;
  private final javax.inject.Provider<AppPreferences> resourceHelperProvider;
  private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<UiRulesErrorPresenter> accessPolicyProvider;
  private final javax.inject.Provider<ViewModelFactory2> documentRepository2Provider;

  public ParameterTemplateFragment_MembersInjector(javax.inject.Provider<AlertBodyFormatter> alertTextProviderProvider, javax.inject.Provider<Provider<ApiVersion>> apiVersionProviderProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsEventsProvider, javax.inject.Provider<DynamicMenuViewModel> destinationNavigatorProvider, javax.inject.Provider<ClientScriptLogger> clientScriptRunnerProvider, javax.inject.Provider<NetworkConnectivityMonitor> connectivityHelperProvider, javax.inject.Provider<CalendarProvider> dateTimePickerCalendarProviderProvider, javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<Handler> mainHandlerProvider, javax.inject.Provider<MobileCardsPropertyProvider> featureFlagsProvider, javax.inject.Provider<OfflineModeManager> networkMonitorProvider, javax.inject.Provider<DialogFactory> fileUploaderProvider, javax.inject.Provider<PageRepository> pageRepositoryProvider, javax.inject.Provider<ParameterPerformanceTracker> parameterPerformanceTrackerProvider, javax.inject.Provider<PermissionFacade> localeHelperProvider, javax.inject.Provider<AppPreferences> resourceHelperProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<UiRulesErrorPresenter> accessPolicyProvider, javax.inject.Provider<ViewModelFactory2> documentRepository2Provider) {
    this.alertTextProviderProvider = alertTextProviderProvider;
    this.apiVersionProviderProvider = apiVersionProviderProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.destinationNavigatorProvider = destinationNavigatorProvider;
    this.clientScriptRunnerProvider = clientScriptRunnerProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.dateTimePickerCalendarProviderProvider = dateTimePickerCalendarProviderProvider;
    this.storageProvider = storageProvider;
    this.isDarkProvider = isDarkProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.parameterPerformanceTrackerProvider = parameterPerformanceTrackerProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.accessPolicyProvider = accessPolicyProvider;
    this.documentRepository2Provider = documentRepository2Provider;
  }

  @Override
  public void injectMembers(ParameterTemplateFragment instance) {
    injectAlertTextProvider(instance, alertTextProviderProvider.get());
    injectApiVersionProvider(instance, apiVersionProviderProvider.get());
    injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    injectDestinationNavigator(instance, destinationNavigatorProvider.get());
    injectClientScriptRunner(instance, clientScriptRunnerProvider.get());
    injectConnectivityHelper(instance, connectivityHelperProvider.get());
    injectDateTimePickerCalendarProvider(instance, dateTimePickerCalendarProviderProvider.get());
    injectStorage(instance, storageProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectFileUploader(instance, fileUploaderProvider.get());
    injectPageRepository(instance, pageRepositoryProvider.get());
    injectParameterPerformanceTracker(instance, parameterPerformanceTrackerProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectAccessPolicy(instance, accessPolicyProvider.get());
    injectDocumentRepository2(instance, documentRepository2Provider.get());
  }

  public static void injectAlertTextProvider(ParameterTemplateFragment instance,
      AlertBodyFormatter alertTextProvider) {
    instance.alertTextProvider = alertTextProvider;
  }

  /**
   * The Provider is stored rather than its value, so the fragment reads the ApiVersion each time
   * it calls get().
   */
  public static void injectApiVersionProvider(ParameterTemplateFragment instance,
      Provider<ApiVersion> apiVersionProvider) {
    instance.apiVersionProvider = apiVersionProvider;
  }

  public static void injectAnalyticsEvents(ParameterTemplateFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }

  public static void injectDestinationNavigator(ParameterTemplateFragment instance,
      DynamicMenuViewModel destinationNavigator) {
    instance.destinationNavigator = destinationNavigator;
  }

  public static void injectClientScriptRunner(ParameterTemplateFragment instance,
      ClientScriptLogger clientScriptRunner) {
    instance.clientScriptRunner = clientScriptRunner;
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

  public static void injectNetworkMonitor(ParameterTemplateFragment instance,
      OfflineModeManager networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectFileUploader(ParameterTemplateFragment instance, DialogFactory fileUploader) {
    instance.fileUploader = fileUploader;
  }

  public static void injectPageRepository(ParameterTemplateFragment instance, PageRepository pageRepository) {
    instance.pageRepository = pageRepository;
  }

  public static void injectParameterPerformanceTracker(ParameterTemplateFragment instance,
      ParameterPerformanceTracker parameterPerformanceTracker) {
    instance.parameterPerformanceTracker = parameterPerformanceTracker;
  }

  public static void injectLocaleHelper(ParameterTemplateFragment instance,
      PermissionFacade localeHelper) {
    instance.localeHelper = localeHelper;
  }

  public static void injectResourceHelper(ParameterTemplateFragment instance, AppPreferences resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * Both a Provider of ThemeColors and a LiveData of ThemeColors are injected. The first is read
   * on demand and the second can be observed.
   */
  public static void injectThemeColors(ParameterTemplateFragment instance,
      Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemeColorsLiveData(ParameterTemplateFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectAccessPolicy(ParameterTemplateFragment instance,
      UiRulesErrorPresenter accessPolicy) {
    instance.accessPolicy = accessPolicy;
  }

  public static void injectDocumentRepository2(ParameterTemplateFragment instance,
      ViewModelFactory2 documentRepository2) {
    instance.documentRepository2 = documentRepository2;
  }
}
