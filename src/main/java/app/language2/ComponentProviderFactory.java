package app.language2;

import android.app.Application;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.LanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.locale.RestringFallbackLoader;

import app.resources2.OfflineModeManager;

import kotlinx.coroutines.CoroutineDispatcher;

import localization.LocalizationManager;

/**
 * Builds CustomLanguageRepository. The three AppScheduler providers are separate and are passed in
 * io, main, default order, so swapping them still compiles.
 */
public final class ComponentProviderFactory implements Factory<CustomLanguageRepository> {
  private final Provider<String> instanceUrl;

  private final Provider<LanguageProvider> cacheProvider;

  private final Provider<OfflineModeManager> sessionStore;

  private final Provider<RestClient> sdkConfig;

  private final Provider<LanguageBundleStorage> documentComponent;

  private final Provider<LocalizationManager> featureFlags;

  private final Provider<AppPreferences> localeManager;

  private final Provider<CoroutineDispatcher> ioDispatcher;

  private final Provider<CoroutineDispatcher> mainDispatcher;

  private final Provider<CoroutineDispatcher> defaultDispatcher;

  private final Provider<RestringFallbackLoader> networkMonitor;

  private final Provider<Application> application;

  public ComponentProviderFactory(Provider<String> instanceUrl,
      Provider<LanguageProvider> cacheProvider, Provider<OfflineModeManager> sessionStore,
      Provider<RestClient> sdkConfig, Provider<LanguageBundleStorage> documentComponent,
      Provider<LocalizationManager> featureFlags,
      Provider<AppPreferences> localeManager, Provider<CoroutineDispatcher> ioDispatcher,
      Provider<CoroutineDispatcher> mainDispatcher, Provider<CoroutineDispatcher> defaultDispatcher,
      Provider<RestringFallbackLoader> networkMonitor, Provider<Application> application) {
    this.instanceUrl = instanceUrl;
    this.cacheProvider = cacheProvider;
    this.sessionStore = sessionStore;
    this.sdkConfig = sdkConfig;
    this.documentComponent = documentComponent;
    this.featureFlags = featureFlags;
    this.localeManager = localeManager;
    this.ioDispatcher = ioDispatcher;
    this.mainDispatcher = mainDispatcher;
    this.defaultDispatcher = defaultDispatcher;
    this.networkMonitor = networkMonitor;
    this.application = application;
  }

  @Override
  public CustomLanguageRepository get() {
    // instanceUrl and sdkConfig are handed over as providers, so the repository reads the URL and
    // the client when it uses them rather than at construction time.
    return newInstance(instanceUrl, cacheProvider.get(), sessionStore.get(), sdkConfig, documentComponent.get(), featureFlags.get(), localeManager.get(), ioDispatcher.get(), mainDispatcher.get(), defaultDispatcher.get(), networkMonitor.get(), application.get());
  }

  public static ComponentProviderFactory create(Provider<String> instanceUrl,
      Provider<LanguageProvider> cacheProvider, Provider<OfflineModeManager> sessionStore,
      Provider<RestClient> sdkConfig,
      Provider<LanguageBundleStorage> documentComponent,
      Provider<LocalizationManager> featureFlags,
      Provider<AppPreferences> localeManager, Provider<CoroutineDispatcher> ioDispatcher,
      Provider<CoroutineDispatcher> mainDispatcher, Provider<CoroutineDispatcher> defaultDispatcher,
      Provider<RestringFallbackLoader> networkMonitor, Provider<Application> application) {
    return new ComponentProviderFactory(instanceUrl, cacheProvider, sessionStore, sdkConfig, documentComponent, featureFlags, localeManager, ioDispatcher, mainDispatcher, defaultDispatcher, networkMonitor, application);
  }

  /**
   * Argument order must follow the CustomLanguageRepository constructor. The three AppScheduler
   * parameters can be swapped without a compile error.
   */
  public static CustomLanguageRepository newInstance(javax.inject.Provider<String> instanceUrl,
      LanguageProvider cacheProvider, OfflineModeManager sessionStore,
      javax.inject.Provider<RestClient> sdkConfig,
      LanguageBundleStorage documentComponent,
      LocalizationManager featureFlags, AppPreferences localeManager, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher,
      RestringFallbackLoader networkMonitor, Application application) {
    return new CustomLanguageRepository(instanceUrl, cacheProvider, sessionStore, sdkConfig, documentComponent, featureFlags, localeManager, ioDispatcher, mainDispatcher, defaultDispatcher, networkMonitor, application);
  }
}
