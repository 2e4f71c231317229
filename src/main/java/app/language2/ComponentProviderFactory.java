/*
 * Assembles a CustomLanguageRepository from twelve dependency providers for the dagger graph. The
 * constructor only stores the providers. Each get() call resolves ten of them and passes them to
 * the static newInstance, together with the unresolved instanceUrl and restClient providers, and
 * newInstance calls the repository constructor. create() is the static entry point that wraps the
 * same twelve providers in a new factory. The factory keeps no state besides its providers, so
 * each get() returns a new repository; whether that repository shares dependencies with others
 * depends on how the providers are bound.
 */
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

public final class ComponentProviderFactory implements Factory<CustomLanguageRepository> {
  private final Provider<String> instanceUrl;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<OfflineModeManager> offlineModeManager;

  private final Provider<RestClient> restClient;

  private final Provider<LanguageBundleStorage> languageBundleStorage;

  private final Provider<LocalizationManager> localizationManager;

  private final Provider<AppPreferences> appPreferences;

  /**
   * ioDispatcher, mainDispatcher and defaultDispatcher share the type CoroutineDispatcher, so the
   * compiler cannot catch two of them passed in the wrong order. Each position in the constructor,
   * create() and newInstance has to line up with the repository constructor's parameters.
   */
  private final Provider<CoroutineDispatcher> ioDispatcher;

  private final Provider<CoroutineDispatcher> mainDispatcher;

  private final Provider<CoroutineDispatcher> defaultDispatcher;

  private final Provider<RestringFallbackLoader> restringFallbackLoader;

  private final Provider<Application> application;

  public ComponentProviderFactory(Provider<String> instanceUrl,
      Provider<LanguageProvider> languageProvider, Provider<OfflineModeManager> offlineModeManager,
      Provider<RestClient> restClient, Provider<LanguageBundleStorage> languageBundleStorage,
      Provider<LocalizationManager> localizationManager,
      Provider<AppPreferences> appPreferences, Provider<CoroutineDispatcher> ioDispatcher,
      Provider<CoroutineDispatcher> mainDispatcher, Provider<CoroutineDispatcher> defaultDispatcher,
      Provider<RestringFallbackLoader> restringFallbackLoader, Provider<Application> application) {
    this.instanceUrl = instanceUrl;
    this.languageProvider = languageProvider;
    this.offlineModeManager = offlineModeManager;
    this.restClient = restClient;
    this.languageBundleStorage = languageBundleStorage;
    this.localizationManager = localizationManager;
    this.appPreferences = appPreferences;
    this.ioDispatcher = ioDispatcher;
    this.mainDispatcher = mainDispatcher;
    this.defaultDispatcher = defaultDispatcher;
    this.restringFallbackLoader = restringFallbackLoader;
    this.application = application;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in parameter order on
   * every call. If one of them throws, the ones before it have already been resolved and no
   * repository is built.
   */
  @Override
  public CustomLanguageRepository get() {
    // instanceUrl and restClient are handed over as providers, so the repository reads the URL and
    // the client when it uses them rather than at construction time.
    return newInstance(instanceUrl, languageProvider.get(), offlineModeManager.get(), restClient, languageBundleStorage.get(), localizationManager.get(), appPreferences.get(), ioDispatcher.get(), mainDispatcher.get(), defaultDispatcher.get(), restringFallbackLoader.get(), application.get());
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and does nothing beyond
   * allocating the factory.
   */
  public static ComponentProviderFactory create(Provider<String> instanceUrl,
      Provider<LanguageProvider> languageProvider, Provider<OfflineModeManager> offlineModeManager,
      Provider<RestClient> restClient,
      Provider<LanguageBundleStorage> languageBundleStorage,
      Provider<LocalizationManager> localizationManager,
      Provider<AppPreferences> appPreferences, Provider<CoroutineDispatcher> ioDispatcher,
      Provider<CoroutineDispatcher> mainDispatcher, Provider<CoroutineDispatcher> defaultDispatcher,
      Provider<RestringFallbackLoader> restringFallbackLoader, Provider<Application> application) {
    return new ComponentProviderFactory(instanceUrl, languageProvider, offlineModeManager, restClient, languageBundleStorage, localizationManager, appPreferences, ioDispatcher, mainDispatcher, defaultDispatcher, restringFallbackLoader, application);
  }

  /**
   * Only instanceUrl and restClient are javax.inject.Provider here; the other ten are plain
   * instances. A caller outside the graph must wrap those two itself, and the argument order is
   * fixed by the CustomLanguageRepository constructor.
   */
  public static CustomLanguageRepository newInstance(javax.inject.Provider<String> instanceUrl,
      LanguageProvider languageProvider, OfflineModeManager offlineModeManager,
      javax.inject.Provider<RestClient> restClient,
      LanguageBundleStorage languageBundleStorage,
      LocalizationManager localizationManager, AppPreferences appPreferences, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher,
      RestringFallbackLoader restringFallbackLoader, Application application) {
    return new CustomLanguageRepository(instanceUrl, languageProvider, offlineModeManager, restClient, languageBundleStorage, localizationManager, appPreferences, ioDispatcher, mainDispatcher, defaultDispatcher, restringFallbackLoader, application);
  }
}
