/*
 * Builds an AnalyticsRepository for Dagger from six providers. get() resolves five of them
 * immediately but hands over the ServiceGraphApi provider unresolved, so the repository obtains
 * the API only when it asks for it. Each call yields a new repository.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;

import app.network2.ServiceGraphApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
  private final Provider<ServiceGraphApi> apiProvider;

  private final Provider<AppseePropertiesRepository> configProvider;

  /**
   * Despite its name, this field supplies the preferences object, which the repository receives as
   * session.
   */
  private final Provider<AppseePreferences> sessionProvider;

  private final Provider<UserPropertiesRepository> propertiesProvider;

  private final Provider<ChatSession> settingsProvider;

  /**
   * Named utilsProvider, but it supplies the CurrentTimeMillisProvider clock, which is passed on
   * as utils.
   */
  private final Provider<CurrentTimeMillisProvider> utilsProvider;

  public AnalyticsRepositoryFactory(Provider<ServiceGraphApi> apiProvider,
      Provider<AppseePropertiesRepository> configProvider,
      Provider<AppseePreferences> sessionProvider,
      Provider<UserPropertiesRepository> propertiesProvider,
      Provider<ChatSession> settingsProvider, Provider<CurrentTimeMillisProvider> utilsProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.propertiesProvider = propertiesProvider;
    this.settingsProvider = settingsProvider;
    this.utilsProvider = utilsProvider;
  }

  public static AnalyticsRepositoryFactory create(Provider<ServiceGraphApi> apiProvider,
      Provider<AppseePropertiesRepository> configProvider,
      Provider<AppseePreferences> sessionProvider,
      Provider<UserPropertiesRepository> propertiesProvider,
      Provider<ChatSession> settingsProvider, Provider<CurrentTimeMillisProvider> utilsProvider) {
    return new AnalyticsRepositoryFactory(apiProvider, configProvider, sessionProvider, propertiesProvider, settingsProvider, utilsProvider);
  }

  /**
   * Only the API parameter is a javax.inject.Provider; every other argument must already be
   * resolved.
   */
  public static AnalyticsRepository newInstance(javax.inject.Provider<ServiceGraphApi> api,
      AppseePropertiesRepository config, AppseePreferences session,
      UserPropertiesRepository properties, ChatSession settings, CurrentTimeMillisProvider utils) {
    return new AnalyticsRepository(api, config, session, properties, settings, utils);
  }

  @Override
  public AnalyticsRepository get() {
    return newInstance(apiProvider, configProvider.get(), sessionProvider.get(), propertiesProvider.get(), settingsProvider.get(), utilsProvider.get());
  }
}
