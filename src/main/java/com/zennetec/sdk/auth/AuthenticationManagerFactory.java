package com.zennetec.sdk.auth;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.sdk.FeatureFlags;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SessionComponent;
import com.zennetec.sdk.utils.Clock;
import com.zennetec.sdk.utils.CrashlyticsUtils;

import lw.e_2;
import lw.k;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.h;

import network.DebugPreferences;
import app.support.AppSettings;
import app.support.CustomTabsOptions;
import users.SessionUser;

/**
 * Builds an AuthenticationManager from providers, one per constructor argument, in the same order.
 */
public final class AuthenticationManagerFactory implements e_2<AuthenticationManager> {
  private final k<RestClient> restClientProvider;

  private final k<SessionComponent> sdkProvider;

  private final k<SessionUser> userProvider;

  private final k<AuthorizationService> authServiceProvider;

  private final k<UserPropertiesRepository> propertiesProvider;

  private final k<h> loginRequestProvider;

  private final k<h> ssoRequestProvider;

  private final k<h> reauthRequestProvider;

  private final k<h> reauthSsoRequestProvider;

  private final k<h> baseRequestProvider;

  private final k<AppSettings> appConfigProvider;

  private final k<Clock> clockProvider;

  private final k<DebugPreferences> tokenRevokerProvider;

  private final k<FeatureFlags> featureFlagsProvider;

  private final k<CrashlyticsUtils> crashReporterProvider;

  private final k<CustomTabsOptions> customTabsCustomizerProvider;

  private final k<AccountAuthStore> accountStoreProvider;

  private final k<RandomUUIDProvider> uuidProviderProvider;

  private final k<SessionIdProvider> sessionIdProviderProvider;

  public AuthenticationManagerFactory(k<RestClient> restClientProvider,
      k<SessionComponent> sdkProvider,
      k<SessionUser> userProvider,
      k<AuthorizationService> authServiceProvider,
      k<UserPropertiesRepository> propertiesProvider,
      k<h> loginRequestProvider,
      k<h> ssoRequestProvider,
      k<h> reauthRequestProvider,
      k<h> reauthSsoRequestProvider,
      k<h> baseRequestProvider,
      k<AppSettings> appConfigProvider,
      k<Clock> clockProvider,
      k<DebugPreferences> tokenRevokerProvider,
      k<FeatureFlags> featureFlagsProvider,
      k<CrashlyticsUtils> crashReporterProvider,
      k<CustomTabsOptions> customTabsCustomizerProvider,
      k<AccountAuthStore> accountStoreProvider,
      k<RandomUUIDProvider> uuidProviderProvider,
      k<SessionIdProvider> sessionIdProviderProvider) {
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
   * The arguments are passed through unchanged in the constructor's order. Swapping two of the
   * same type, such as the request providers, would still compile.
   */
  public static AuthenticationManagerFactory create(k<RestClient> restClientProvider,
      k<SessionComponent> sdkProvider, k<SessionUser> userProvider,
      k<AuthorizationService> authServiceProvider, k<UserPropertiesRepository> propertiesProvider,
      k<h> loginRequestProvider, k<h> ssoRequestProvider,
      k<h> reauthRequestProvider, k<h> reauthSsoRequestProvider,
      k<h> baseRequestProvider, k<AppSettings> appConfigProvider, k<Clock> clockProvider,
      k<DebugPreferences> tokenRevokerProvider, k<FeatureFlags> featureFlagsProvider,
      k<CrashlyticsUtils> crashReporterProvider,
      k<CustomTabsOptions> customTabsCustomizerProvider, k<AccountAuthStore> accountStoreProvider,
      k<RandomUUIDProvider> uuidProviderProvider,
      k<SessionIdProvider> sessionIdProviderProvider) {
    return new AuthenticationManagerFactory(restClientProvider, sdkProvider, userProvider, authServiceProvider, propertiesProvider, loginRequestProvider, ssoRequestProvider, reauthRequestProvider, reauthSsoRequestProvider, baseRequestProvider, appConfigProvider, clockProvider, tokenRevokerProvider, featureFlagsProvider, crashReporterProvider, customTabsCustomizerProvider, accountStoreProvider, uuidProviderProvider, sessionIdProviderProvider);
  }

  /**
   * The parameter order must match the AuthenticationManager constructor exactly.
   */
  public static AuthenticationManager newInstance(RestClient restClient, SessionComponent sdk, oy.b<SessionUser> userProvider,
      oy.b<AuthorizationService> authServiceProvider,
      jw.a_2<UserPropertiesRepository> propertiesLazy, oy.b<h> loginRequestProvider,
      oy.b<h> ssoRequestProvider, oy.b<h> reauthRequestProvider,
      oy.b<h> reauthSsoRequestProvider, h baseRequest, AppSettings appConfig, Clock clock,
      DebugPreferences tokenRevoker, FeatureFlags featureFlags, CrashlyticsUtils crashReporter, oy.b<CustomTabsOptions> customTabsCustomizer,
      AccountAuthStore accountStore, RandomUUIDProvider uuidProvider, SessionIdProvider sessionIdProvider) {
    return new AuthenticationManager(restClient, sdk, userProvider, authServiceProvider, propertiesLazy, loginRequestProvider, ssoRequestProvider, reauthRequestProvider, reauthSsoRequestProvider, baseRequest, appConfig, clock, tokenRevoker, featureFlags, crashReporter, customTabsCustomizer, accountStore, uuidProvider, sessionIdProvider);
  }

  /**
   * Fetches concrete values on each call, so every get() builds a new AuthenticationManager unless
   * the binding is scoped.
   */
  @Override
  public AuthenticationManager get() {
    // Provider-typed parameters receive the providers themselves, so they are resolved later on
    // each use. propertiesProvider is wrapped by lw.d.b.
    return newInstance(restClientProvider.get(), sdkProvider.get(), userProvider, authServiceProvider, lw.d.b(propertiesProvider), loginRequestProvider, ssoRequestProvider, reauthRequestProvider, reauthSsoRequestProvider, baseRequestProvider.get(), appConfigProvider.get(), clockProvider.get(), tokenRevokerProvider.get(), featureFlagsProvider.get(), crashReporterProvider.get(), customTabsCustomizerProvider, accountStoreProvider.get(), uuidProviderProvider.get(), sessionIdProviderProvider.get());
  }
}
