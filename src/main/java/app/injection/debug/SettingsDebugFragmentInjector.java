/*
 * Wires eighteen dependencies into a SettingsDebugFragment, from preference, logging and
 * localization helpers to network, storage, device registration and theme members. The constructor
 * only stores the eighteen providers; nothing is resolved until injectMembers, which calls get()
 * on each provider once, in declaration order, and passes the value to a matching static setter.
 * Sixteen setters assign fields directly, one of them putting the REST client into a field named
 * serviceNow, and the device registration manager and local database go through the fragment's own
 * setters, so any logic in those two setters runs during injection.
 */
package app.injection.debug;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.AccessDeniedHandler;
import com.zennetec.storage.SqlQueryExecutor;

import talronor.PerformanceTraceReporter;

import app.auth.device.DeviceRegistrationManager;

import environment.BravoTecManager;

import app.popups.di.ServiceModelGson;

import leaks.LeakCanaryWrapper;

import localization.LocalizationManager;

import app.model.ThemeColors;

import app.network2.NetworkMetricsInterceptor;

/**
 * A change to the fragment's dependencies needs the field, constructor parameter, get() call and
 * static setter kept in step; all eighteen constructor parameters are positional, so callers
 * depend on their order.
 */
public final class SettingsDebugFragmentInjector implements dagger.MembersInjector<SettingsDebugFragment> {
  private final javax.inject.Provider<AppPreferences> appPreferenceManagerProvider;
  private final javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider;
  private final javax.inject.Provider<LocalizationManager> localizationManagerProvider;
  private final javax.inject.Provider<AccessDeniedHandler> dataWipeHandlerProvider;
  private final javax.inject.Provider<DebugPreferences> debugPreferencesProvider;
  private final javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider;
  private final javax.inject.Provider<NetworkMetricsInterceptor> networkMetricsInterceptorProvider;
  /**
   * An observable Boolean, not a snapshot: the fragment gets the LiveData and must observe it to
   * read the current flag.
   */
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<LeakCanaryWrapper> leakCanaryWrapperProvider;
  /**
   * MockCustomTranslationsManager and DebugPreferences have no import, so Java resolves them in
   * this package, app.injection.debug; moving this class to another package needs imports for
   * them.
   */
  private final javax.inject.Provider<MockCustomTranslationsManager> mockCustomTranslationsManagerProvider;
  private final javax.inject.Provider<BravoTecManager> bravoTecManagerProvider;
  private final javax.inject.Provider<RestCallHistoryStore> networkMetricsRepositoryProvider;
  private final javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider;
  private final javax.inject.Provider<ServiceModelGson> serviceModelGsonProvider;
  private final javax.inject.Provider<RestClient> restClientProvider;
  private final javax.inject.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;
  /**
   * Declared with the fully qualified SqlQueryExecutor type, the same class imported above; its
   * value is delivered through setLocalDatabase, not by a field write.
   */
  private final javax.inject.Provider<com.zennetec.storage.SqlQueryExecutor> localDatabaseProvider;
  /**
   * The theme colour LiveData is handed over directly, not through a nested provider as in
   * NetworkMetricsDetailsFragmentInjector.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  /**
   * Only stores providers; building the injector resolves no dependency, so it can exist before
   * any of the eighteen values has been created.
   */
  public SettingsDebugFragmentInjector(javax.inject.Provider<AppPreferences> appPreferenceManagerProvider, javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider, javax.inject.Provider<LocalizationManager> localizationManagerProvider, javax.inject.Provider<AccessDeniedHandler> dataWipeHandlerProvider, javax.inject.Provider<DebugPreferences> debugPreferencesProvider, javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, javax.inject.Provider<NetworkMetricsInterceptor> networkMetricsInterceptorProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<LeakCanaryWrapper> leakCanaryWrapperProvider, javax.inject.Provider<MockCustomTranslationsManager> mockCustomTranslationsManagerProvider, javax.inject.Provider<BravoTecManager> bravoTecManagerProvider, javax.inject.Provider<RestCallHistoryStore> networkMetricsRepositoryProvider, javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider, javax.inject.Provider<ServiceModelGson> serviceModelGsonProvider, javax.inject.Provider<RestClient> restClientProvider, javax.inject.Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider, javax.inject.Provider<com.zennetec.storage.SqlQueryExecutor> localDatabaseProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.clientScriptLoggerProvider = clientScriptLoggerProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.dataWipeHandlerProvider = dataWipeHandlerProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.networkMetricsInterceptorProvider = networkMetricsInterceptorProvider;
    this.isDarkProvider = isDarkProvider;
    this.leakCanaryWrapperProvider = leakCanaryWrapperProvider;
    this.mockCustomTranslationsManagerProvider = mockCustomTranslationsManagerProvider;
    this.bravoTecManagerProvider = bravoTecManagerProvider;
    this.networkMetricsRepositoryProvider = networkMetricsRepositoryProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.serviceModelGsonProvider = serviceModelGsonProvider;
    this.restClientProvider = restClientProvider;
    this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  /**
   * The order is fixed by these calls: setDeviceRegistrationManager and setLocalDatabase run after
   * the first fifteen members of this pass are set and before themeColors, so code in those
   * setters sees the new values of the earlier members only.
   */
  @Override
  public void injectMembers(SettingsDebugFragment instance) {
    // If any get() below throws, members set above keep their new values and the rest remain as
    // they were, leaving a partly injected fragment.
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
    injectClientScriptLogger(instance, clientScriptLoggerProvider.get());
    injectLocalizationManager(instance, localizationManagerProvider.get());
    injectDataWipeHandler(instance, dataWipeHandlerProvider.get());
    injectDebugPreferences(instance, debugPreferencesProvider.get());
    injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
    injectNetworkMetricsInterceptor(instance, networkMetricsInterceptorProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectLeakCanaryWrapper(instance, leakCanaryWrapperProvider.get());
    injectMockCustomTranslationsManager(instance, mockCustomTranslationsManagerProvider.get());
    injectBravoTecManager(instance, bravoTecManagerProvider.get());
    injectNetworkMetricsRepository(instance, networkMetricsRepositoryProvider.get());
    injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
    injectServiceModelGson(instance, serviceModelGsonProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectDeviceRegistrationManager(instance, deviceRegistrationManagerProvider.get());
    injectLocalDatabase(instance, localDatabaseProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  /**
   * Each static setter is public so a single member can be replaced, for example in a test,
   * without constructing this injector and its eighteen providers.
   */
  public static void injectAppPreferenceManager(SettingsDebugFragment instance, AppPreferences appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }

  public static void injectClientScriptLogger(SettingsDebugFragment instance, ClientScriptLogger clientScriptLogger) {
    instance.clientScriptLogger = clientScriptLogger;
  }

  public static void injectLocalizationManager(SettingsDebugFragment instance, LocalizationManager localizationManager) {
    instance.localizationManager = localizationManager;
  }

  public static void injectDataWipeHandler(SettingsDebugFragment instance, AccessDeniedHandler dataWipeHandler) {
    instance.dataWipeHandler = dataWipeHandler;
  }

  public static void injectDebugPreferences(SettingsDebugFragment instance, DebugPreferences debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

  public static void injectEnvironmentRepository(SettingsDebugFragment instance, EnvironmentRepository environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  public static void injectNetworkMetricsInterceptor(SettingsDebugFragment instance, NetworkMetricsInterceptor networkMetricsInterceptor) {
    instance.networkMetricsInterceptor = networkMetricsInterceptor;
  }

  public static void injectIsDark(SettingsDebugFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectLeakCanaryWrapper(SettingsDebugFragment instance, LeakCanaryWrapper leakCanaryWrapper) {
    instance.leakCanaryWrapper = leakCanaryWrapper;
  }

  public static void injectMockCustomTranslationsManager(SettingsDebugFragment instance, MockCustomTranslationsManager mockCustomTranslationsManager) {
    instance.mockCustomTranslationsManager = mockCustomTranslationsManager;
  }

  public static void injectBravoTecManager(SettingsDebugFragment instance, BravoTecManager bravoTecManager) {
    instance.bravoTecManager = bravoTecManager;
  }

  public static void injectNetworkMetricsRepository(SettingsDebugFragment instance, RestCallHistoryStore networkMetricsRepository) {
    instance.networkMetricsRepository = networkMetricsRepository;
  }

  public static void injectPerformanceTraceRepository(SettingsDebugFragment instance, PerformanceTraceReporter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectServiceModelGson(SettingsDebugFragment instance, ServiceModelGson serviceModelGson) {
    instance.serviceModelGson = serviceModelGson;
  }

  /**
   * Writes the client to the fragment's serviceNow field; a search for a restClient field on the
   * fragment will not find where it lands.
   */
  public static void injectRestClient(SettingsDebugFragment instance, RestClient restClient) {
    instance.serviceNow = restClient;
  }

  /**
   * Goes through the fragment's setter instead of a field write, so whatever that setter does also
   * runs when this static method is called directly.
   */
  public static void injectDeviceRegistrationManager(SettingsDebugFragment instance, DeviceRegistrationManager deviceRegistrationManager) {
    instance.setDeviceRegistrationManager(deviceRegistrationManager);
  }

  /**
   * Like the device registration manager, delivered by setter; it receives the fully qualified
   * SqlQueryExecutor type declared for localDatabaseProvider.
   */
  public static void injectLocalDatabase(SettingsDebugFragment instance, com.zennetec.storage.SqlQueryExecutor localDatabase) {
    instance.setLocalDatabase(localDatabase);
  }

  /**
   * Assigned last in injectMembers, so during the two setter calls above the fragment's
   * themeColors still holds whatever it had before this pass.
   */
  public static void injectThemeColors(SettingsDebugFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
