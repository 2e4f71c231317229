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
