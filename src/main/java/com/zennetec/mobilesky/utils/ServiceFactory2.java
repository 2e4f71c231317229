package com.zennetec.mobilesky.utils;

import app.deeplink.DeepLinkHandler2;
import app.support.CustomTabsOptions;
import app.support.MailSender;
import app.support.UrlOpener;

import com.zennetec.sdk.auth.RequestConfig;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.UrlHelper;

import lw.e_2;
import lw.k;

import oy.b;

/**
 * Builds a DeepLinkHandler from ten providers. Field names do not match the types they hold, so
 * match arguments by position and type, never by name.
 */
public final class ServiceFactory2 implements e_2<DeepLinkHandler> {

    private final k<UrlOpener> authServiceProvider;
    private final k<MailSender> configRepositoryProvider;
    private final k<DeepLinkNavigator> appRepositoryProvider;
    private final k<CustomTabsOptions> localeRepositoryProvider;
    private final k<AppAlertDialogs> orientationControllerProvider;
    private final k<DeepLinkHandler2> pinStewardProvider;
    private final k<UrlHelper> requestConfigProvider;
    private final k<IntentFactory> serverInfoRepositoryProvider;
    private final k<ServerPropertiesPreferences> serverPropertiesProvider;
    private final k<RequestConfig> sysPropertiesProvider;

    public ServiceFactory2(k<UrlOpener> authServiceProvider,
                           k<MailSender> configRepositoryProvider,
                           k<DeepLinkNavigator> appRepositoryProvider,
                           k<CustomTabsOptions> localeRepositoryProvider,
                           k<AppAlertDialogs> orientationControllerProvider,
                           k<DeepLinkHandler2> pinStewardProvider,
                           k<UrlHelper> requestConfigProvider,
                           k<IntentFactory> serverInfoRepositoryProvider,
                           k<ServerPropertiesPreferences> serverPropertiesProvider,
                           k<RequestConfig> sysPropertiesProvider) {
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

    /**
     * Static entry point that only wraps the providers; nothing is resolved until get() is called.
     */
    public static ServiceFactory2 create(k<UrlOpener> authServiceProvider,
                                         k<MailSender> configRepositoryProvider,
                                         k<DeepLinkNavigator> appRepositoryProvider,
                                         k<CustomTabsOptions> localeRepositoryProvider,
                                         k<AppAlertDialogs> orientationControllerProvider,
                                         k<DeepLinkHandler2> pinStewardProvider,
                                         k<UrlHelper> requestConfigProvider,
                                         k<IntentFactory> serverInfoRepositoryProvider,
                                         k<ServerPropertiesPreferences> serverPropertiesProvider,
                                         k<RequestConfig> sysPropertiesProvider) {
        return new ServiceFactory2(authServiceProvider, configRepositoryProvider, appRepositoryProvider,
                localeRepositoryProvider, orientationControllerProvider, pinStewardProvider,
                requestConfigProvider, serverInfoRepositoryProvider, serverPropertiesProvider, sysPropertiesProvider);
    }

    /**
     * Argument order must match the DeepLinkHandler constructor exactly. Three arguments are
     * passed as b providers rather than resolved values.
     */
    public static DeepLinkHandler provideInstance(UrlOpener authService,
                                                  MailSender configRepository,
                                                  DeepLinkNavigator appRepository,
                                                  b<CustomTabsOptions> localeRepository,
                                                  AppAlertDialogs orientationController,
                                                  DeepLinkHandler2 pinSteward,
                                                  UrlHelper requestConfig,
                                                  IntentFactory clientIdResolver,
                                                  b<ServerPropertiesPreferences> serverProperties,
                                                  b<RequestConfig> sysPropertiesProvider) {
        return new DeepLinkHandler(authService, configRepository, appRepository, localeRepository,
                orientationController, pinSteward, requestConfig, clientIdResolver, serverProperties, sysPropertiesProvider);
    }

    @Override
    public DeepLinkHandler get() {
        // Seven dependencies are resolved now. The CustomTabsOptions, ServerPropertiesPreferences
        // and RequestConfig providers are handed over unresolved, so those are fetched later,
        // inside the handler. Each call builds a new handler.
        return provideInstance(authServiceProvider.get(), configRepositoryProvider.get(),
                appRepositoryProvider.get(), localeRepositoryProvider, orientationControllerProvider.get(),
                pinStewardProvider.get(), requestConfigProvider.get(), serverInfoRepositoryProvider.get(),
                serverPropertiesProvider, sysPropertiesProvider);
    }
}
