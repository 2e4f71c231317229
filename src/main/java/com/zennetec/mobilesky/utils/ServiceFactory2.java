/*
 * Builds DeepLinkHandler instances from ten providers. get() resolves seven of them at call time
 * and passes the CustomTabsOptions, ServerPropertiesPreferences and RequestConfig providers
 * through unresolved, so the handler can read those values later. The constructor, create() and
 * provideInstance() take their arguments in one fixed order that lines up with the DeepLinkHandler
 * constructor call. Field and parameter names do not describe their types, so the type at each
 * position is what links a provider to its slot.
 */
package com.zennetec.mobilesky.utils;

import app.deeplink.DeepLinkHandler2;
import app.support.CustomTabsOptions;
import app.support.MailSender;
import app.support.UrlOpener;

import com.zennetec.sdk.auth.RequestConfig;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.UrlHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class ServiceFactory2 implements Factory<DeepLinkHandler> {

    /**
     * Field names are unrelated to the types they yield: authServiceProvider gives a UrlOpener,
     * requestConfigProvider a UrlHelper, and sysPropertiesProvider a RequestConfig. When editing,
     * match each field to its constructor slot by type and position.
     */
    private final Provider<UrlOpener> authServiceProvider;
    private final Provider<MailSender> configRepositoryProvider;
    private final Provider<DeepLinkRouter> appRepositoryProvider;
    private final Provider<CustomTabsOptions> localeRepositoryProvider;
    private final Provider<AppAlertDialogs> orientationControllerProvider;
    private final Provider<DeepLinkHandler2> pinStewardProvider;
    private final Provider<UrlHelper> requestConfigProvider;
    private final Provider<IntentFactory> serverInfoRepositoryProvider;
    private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;
    private final Provider<RequestConfig> sysPropertiesProvider;

    public ServiceFactory2(Provider<UrlOpener> authServiceProvider,
                           Provider<MailSender> configRepositoryProvider,
                           Provider<DeepLinkRouter> appRepositoryProvider,
                           Provider<CustomTabsOptions> localeRepositoryProvider,
                           Provider<AppAlertDialogs> orientationControllerProvider,
                           Provider<DeepLinkHandler2> pinStewardProvider,
                           Provider<UrlHelper> requestConfigProvider,
                           Provider<IntentFactory> serverInfoRepositoryProvider,
                           Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                           Provider<RequestConfig> sysPropertiesProvider) {
        this.authServiceProvider = authServiceProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.localeRepositoryProvider = localeRepositoryProvider;
        this.orientationControllerProvider = orientationControllerProvider;
        this.pinStewardProvider = pinStewardProvider;
        this.requestConfigProvider = requestConfigProvider;
        this.serverInfoRepositoryProvider = serverInfoRepositoryProvider;
        this.serverPropertiesProvider = serverPropertiesProvider;
        this.sysPropertiesProvider = sysPropertiesProvider;
    }

    public static ServiceFactory2 create(Provider<UrlOpener> authServiceProvider,
                                         Provider<MailSender> configRepositoryProvider,
                                         Provider<DeepLinkRouter> appRepositoryProvider,
                                         Provider<CustomTabsOptions> localeRepositoryProvider,
                                         Provider<AppAlertDialogs> orientationControllerProvider,
                                         Provider<DeepLinkHandler2> pinStewardProvider,
                                         Provider<UrlHelper> requestConfigProvider,
                                         Provider<IntentFactory> serverInfoRepositoryProvider,
                                         Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                                         Provider<RequestConfig> sysPropertiesProvider) {
        return new ServiceFactory2(authServiceProvider, configRepositoryProvider, appRepositoryProvider,
                localeRepositoryProvider, orientationControllerProvider, pinStewardProvider,
                requestConfigProvider, serverInfoRepositoryProvider, serverPropertiesProvider, sysPropertiesProvider);
    }

    /**
     * Parameters four, nine and ten are providers rather than values. The IntentFactory arrives
     * here as clientIdResolver, although the factory stores its provider as
     * serverInfoRepositoryProvider.
     */
    public static DeepLinkHandler provideInstance(UrlOpener authService,
                                                  MailSender configRepository,
                                                  DeepLinkRouter appRepository,
                                                  javax.inject.Provider<CustomTabsOptions> localeRepository,
                                                  AppAlertDialogs orientationController,
                                                  DeepLinkHandler2 pinSteward,
                                                  UrlHelper requestConfig,
                                                  IntentFactory clientIdResolver,
                                                  javax.inject.Provider<ServerPropertiesPreferences> serverProperties,
                                                  javax.inject.Provider<RequestConfig> sysPropertiesProvider) {
        // Each call constructs a new DeepLinkHandler; this factory caches nothing between calls.
        return new DeepLinkHandler(authService, configRepository, appRepository, localeRepository,
                orientationController, pinSteward, requestConfig, clientIdResolver, serverProperties, sysPropertiesProvider);
    }

    @Override
    public DeepLinkHandler get() {
        // localeRepositoryProvider, serverPropertiesProvider and sysPropertiesProvider are passed
        // without get(), so each handler receives the provider itself. The other seven are
        // resolved once per get() call, and their order must stay aligned with provideInstance.
        return provideInstance(authServiceProvider.get(), configRepositoryProvider.get(),
                appRepositoryProvider.get(), localeRepositoryProvider, orientationControllerProvider.get(),
                pinStewardProvider.get(), requestConfigProvider.get(), serverInfoRepositoryProvider.get(),
                serverPropertiesProvider, sysPropertiesProvider);
    }
}
