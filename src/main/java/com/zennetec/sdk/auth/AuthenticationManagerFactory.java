/*
 * Builds AuthenticationManager instances for Dagger from nineteen held providers. On each get(),
 * eleven providers are resolved to values. Seven that the manager reads again at run time are
 * passed through unresolved: the user, the authorization service, the four request configurations
 * and the custom tabs options. The user properties repository is wrapped as a lazy. newInstance
 * then calls the manager's constructor, which reads the instance URL from the session and restores
 * any saved account, so building a manager reads the account store at once.
 */
package com.zennetec.sdk.auth;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;
import com.zennetec.sdk.utils.CrashlyticsUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import network.DebugPreferences;
import app.support.AppSettings;
import app.support.CustomTabsOptions;
import app.support.FeatureFlag;
import com.zennetec.sdk.rest.models.general.UserModel;

public final class AuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<ChatSession> sdkProvider;

  /**
   * Passed on unresolved because the manager calls it each time it checks whether the signed-in
   * user has changed, which decides whether its authorization service is rebuilt.
   */
  private final Provider<UserModel> userProvider;

  /**
   * Passed on unresolved; the manager asks it for a new AuthorizationService whenever it disposes
   * the old one or the user changes.
   */
  private final Provider<AuthorizationService> authServiceProvider;

  /**
   * Wrapped in a lazy by get(), so the repository is resolved only when the manager first saves a
   * fetched user, and then reused by that manager.
   */
  private final Provider<UserPropertiesRepository> propertiesProvider;

  /**
   * The login, SSO, re-authentication and SSO re-authentication configurations share one type, so
   * only argument position tells them apart. The manager chooses among them in buildLoginIntent
   * and reads the login one again on every auth state reset.
   */
  private final Provider<AuthorizationServiceConfiguration> loginRequestProvider;

  private final Provider<AuthorizationServiceConfiguration> ssoRequestProvider;

  private final Provider<AuthorizationServiceConfiguration> reauthRequestProvider;

  private final Provider<AuthorizationServiceConfiguration> reauthSsoRequestProvider;

  /**
   * Unlike the four providers above, this one is resolved once per manager. The value seeds the
   * session access token state and the default login intent.
   */
  private final Provider<AuthorizationServiceConfiguration> baseRequestProvider;

  private final Provider<AppSettings> appConfigProvider;

  private final Provider<CurrentTimeMillisProvider> clockProvider;

  private final Provider<DebugPreferences> tokenRevokerProvider;

  private final Provider<FeatureFlag> featureFlagsProvider;

  private final Provider<CrashlyticsUtils> crashReporterProvider;

  private final Provider<CustomTabsOptions> customTabsCustomizerProvider;

  /**
   * The store is used inside the constructor, where the manager looks for an account named after
   * the instance URL and restores its session context, auth state and CSRF token.
   */
  private final Provider<AccountAuthStore> accountStoreProvider;

  private final Provider<RandomUUIDProvider> uuidProviderProvider;

  private final Provider<SessionIdProvider> sessionIdProviderProvider;

  public AuthenticationManagerFactory(Provider<RestClient> restClientProvider,
      Provider<ChatSession> sdkProvider,
      Provider<UserModel> userProvider,
      Provider<AuthorizationService> authServiceProvider,
      Provider<UserPropertiesRepository> propertiesProvider,
      Provider<AuthorizationServiceConfiguration> loginRequestProvider,
      Provider<AuthorizationServiceConfiguration> ssoRequestProvider,
      Provider<AuthorizationServiceConfiguration> reauthRequestProvider,
      Provider<AuthorizationServiceConfiguration> reauthSsoRequestProvider,
      Provider<AuthorizationServiceConfiguration> baseRequestProvider,
      Provider<AppSettings> appConfigProvider,
      Provider<CurrentTimeMillisProvider> clockProvider,
      Provider<DebugPreferences> tokenRevokerProvider,
      Provider<FeatureFlag> featureFlagsProvider,
      Provider<CrashlyticsUtils> crashReporterProvider,
      Provider<CustomTabsOptions> customTabsCustomizerProvider,
      Provider<AccountAuthStore> accountStoreProvider,
      Provider<RandomUUIDProvider> uuidProviderProvider,
      Provider<SessionIdProvider> sessionIdProviderProvider) {
    this.restClientProvider = restClientProvider;
    this.sdkProvider = sdkProvider;
    this.userProvider = userProvider;
    this.authServiceProvider = authServiceProvider;
    this.propertiesProvider = propertiesProvider;
    this.loginRequestProvider = loginRequestProvider;
    this.ssoRequestProvider = ssoRequestProvider;
    this.reauthRequestProvider = reauthRequestProvider;
    this.reauthSsoRequestProvider = reauthSsoRequestProvider;
    this.baseRequestProvider = baseRequestProvider;
    this.appConfigProvider = appConfigProvider;
    this.clockProvider = clockProvider;
    this.tokenRevokerProvider = tokenRevokerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.customTabsCustomizerProvider = customTabsCustomizerProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.uuidProviderProvider = uuidProviderProvider;
    this.sessionIdProviderProvider = sessionIdProviderProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static AuthenticationManagerFactory create(Provider<RestClient> restClientProvider,
      Provider<ChatSession> sdkProvider, Provider<UserModel> userProvider,
      Provider<AuthorizationService> authServiceProvider, Provider<UserPropertiesRepository> propertiesProvider,
      Provider<AuthorizationServiceConfiguration> loginRequestProvider, Provider<AuthorizationServiceConfiguration> ssoRequestProvider,
      Provider<AuthorizationServiceConfiguration> reauthRequestProvider, Provider<AuthorizationServiceConfiguration> reauthSsoRequestProvider,
      Provider<AuthorizationServiceConfiguration> baseRequestProvider, Provider<AppSettings> appConfigProvider, Provider<CurrentTimeMillisProvider> clockProvider,
      Provider<DebugPreferences> tokenRevokerProvider, Provider<FeatureFlag> featureFlagsProvider,
      Provider<CrashlyticsUtils> crashReporterProvider,
      Provider<CustomTabsOptions> customTabsCustomizerProvider, Provider<AccountAuthStore> accountStoreProvider,
      Provider<RandomUUIDProvider> uuidProviderProvider,
      Provider<SessionIdProvider> sessionIdProviderProvider) {
    return new AuthenticationManagerFactory(restClientProvider, sdkProvider, userProvider, authServiceProvider, propertiesProvider, loginRequestProvider, ssoRequestProvider, reauthRequestProvider, reauthSsoRequestProvider, baseRequestProvider, appConfigProvider, clockProvider, tokenRevokerProvider, featureFlagsProvider, crashReporterProvider, customTabsCustomizerProvider, accountStoreProvider, uuidProviderProvider, sessionIdProviderProvider);
  }

  /**
   * Passes its arguments to the constructor in the same order. Several parameters share the
   * AuthorizationServiceConfiguration provider type, so swapping two of them still compiles but
   * sends the wrong request on that login path.
   */
  public static AuthenticationManager newInstance(RestClient restClient, ChatSession sdk, javax.inject.Provider<UserModel> userProvider,
      javax.inject.Provider<AuthorizationService> authServiceProvider,
      dagger.Lazy<UserPropertiesRepository> propertiesLazy, javax.inject.Provider<AuthorizationServiceConfiguration> loginRequestProvider,
      javax.inject.Provider<AuthorizationServiceConfiguration> ssoRequestProvider, javax.inject.Provider<AuthorizationServiceConfiguration> reauthRequestProvider,
      javax.inject.Provider<AuthorizationServiceConfiguration> reauthSsoRequestProvider, AuthorizationServiceConfiguration baseRequest, AppSettings appConfig, CurrentTimeMillisProvider clock,
      DebugPreferences tokenRevoker, FeatureFlag featureFlags, CrashlyticsUtils crashReporter, javax.inject.Provider<CustomTabsOptions> customTabsCustomizer,
      AccountAuthStore accountStore, RandomUUIDProvider uuidProvider, SessionIdProvider sessionIdProvider) {
    return new AuthenticationManager(restClient, sdk, userProvider, authServiceProvider, propertiesLazy, loginRequestProvider, ssoRequestProvider, reauthRequestProvider, reauthSsoRequestProvider, baseRequest, appConfig, clock, tokenRevoker, featureFlags, crashReporter, customTabsCustomizer, accountStore, uuidProvider, sessionIdProvider);
  }

  @Override
  public AuthenticationManager get() {
    // Example: two calls to get() yield two managers, and each runs its own restore from the
    // account store. Each call also creates its own DoubleCheck lazy, so the repository is
    // resolved at most once per manager.
    return newInstance(restClientProvider.get(), sdkProvider.get(), userProvider, authServiceProvider, dagger.internal.DoubleCheck.lazy(propertiesProvider), loginRequestProvider, ssoRequestProvider, reauthRequestProvider, reauthSsoRequestProvider, baseRequestProvider.get(), appConfigProvider.get(), clockProvider.get(), tokenRevokerProvider.get(), featureFlagsProvider.get(), crashReporterProvider.get(), customTabsCustomizerProvider, accountStoreProvider.get(), uuidProviderProvider.get(), sessionIdProviderProvider.get());
  }
}
