/*
 * A Dagger factory for AppseeAnalyticsTracker. The constructor or create stores the providers.
 * get() resolves fifteen of them and passes those values, plus one provider left unresolved, to
 * newInstance, which calls the tracker's constructor in the same order. Each get() builds a new
 * tracker, and every resolved dependency is obtained at that moment.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Builds an AppseeAnalyticsTracker from sixteen providers. Parameter names do not describe their
 * types (contextProvider supplies LanguageProvider), so follow the types when changing the order.
 */
public final class AnalyticsTrackerFactory implements Factory<AppseeAnalyticsTracker> {
    private final Provider<LanguageProvider> contextProvider;

    private final Provider<AppseePropertiesRepository> navigationManagerProvider;

    private final Provider<AnalyticsRepository> environmentProvider;

    private final Provider<SNAnalyticsFacade> navigationHostProvider;

    private final Provider<AppseePreferences> buildVariantResolverProvider;

    private final Provider<AppseeConsentController> threadScopeProvider;

    private final Provider<UserPropertiesRepository> sessionStoreProvider;

    private final Provider<RestClient> urlExtractorProvider;

    private final Provider<ServiceNowAuthTokenProvider> urlResolverProvider;

    private final Provider<com.zennetec.sdk.utils.UrlHelper> idProvider;

    private final Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> siteNameProvider;

    private final Provider<com.zennetec.sdk.utils.HashUtils> installIdProvider;

    /**
     * The only provider that newInstance receives unresolved, so the tracker itself decides when,
     * and how often, to call get() for an AppScopeResolver.
     */
    private final Provider<AppScopeResolver> securityDisclaimerShownProvider;

    private final Provider<ServerPropertiesPreferences> buildFingerprintProvider;

    private final Provider<Scheduler> passwordResetClientProvider;

    private final Provider<AnalyticsEventQueue> pageStatesProvider;

    /**
     * Every argument is stored as given. The sixteen type arguments are all different, so swapping
     * two parameters changes a Provider's type and is caught by the compiler unless one type
     * extends another.
     */
    public AnalyticsTrackerFactory(Provider<LanguageProvider> contextProvider,
                                   Provider<AppseePropertiesRepository> navigationManagerProvider,
                                   Provider<AnalyticsRepository> environmentProvider,
                                   Provider<SNAnalyticsFacade> navigationHostProvider,
                                   Provider<AppseePreferences> buildVariantResolverProvider,
                                   Provider<AppseeConsentController> threadScopeProvider,
                                   Provider<UserPropertiesRepository> sessionStoreProvider,
                                   Provider<RestClient> urlExtractorProvider,
                                   Provider<ServiceNowAuthTokenProvider> urlResolverProvider,
                                   Provider<com.zennetec.sdk.utils.UrlHelper> idProvider,
                                   Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> siteNameProvider,
                                   Provider<com.zennetec.sdk.utils.HashUtils> installIdProvider,
                                   Provider<AppScopeResolver> securityDisclaimerShownProvider,
                                   Provider<ServerPropertiesPreferences> buildFingerprintProvider,
                                   Provider<Scheduler> passwordResetClientProvider,
                                   Provider<AnalyticsEventQueue> pageStatesProvider) {
        this.contextProvider = contextProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.environmentProvider = environmentProvider;
        this.navigationHostProvider = navigationHostProvider;
        this.buildVariantResolverProvider = buildVariantResolverProvider;
        this.threadScopeProvider = threadScopeProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.urlExtractorProvider = urlExtractorProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.idProvider = idProvider;
        this.siteNameProvider = siteNameProvider;
        this.installIdProvider = installIdProvider;
        this.securityDisclaimerShownProvider = securityDisclaimerShownProvider;
        this.buildFingerprintProvider = buildFingerprintProvider;
        this.passwordResetClientProvider = passwordResetClientProvider;
        this.pageStatesProvider = pageStatesProvider;
    }

    /**
     * Takes the AppScopeResolver dependency as a javax.inject.Provider, not a value, so a direct
     * caller must supply a provider for it. The other fifteen arguments are finished objects.
     */
    public static AppseeAnalyticsTracker newInstance(LanguageProvider context,
                                                        AppseePropertiesRepository navigationManager,
                                                        AnalyticsRepository environment,
                                                        SNAnalyticsFacade navigationHost,
                                                        AppseePreferences buildVariantResolver,
                                                        AppseeConsentController threadScope,
                                                        UserPropertiesRepository sessionStore,
                                                        RestClient urlExtractor,
                                                        ServiceNowAuthTokenProvider urlResolver,
                                                        com.zennetec.sdk.utils.UrlHelper id,
                                                        com.zennetec.sdk.properties.AnalyticsPropertiesRepo siteName,
                                                        com.zennetec.sdk.utils.HashUtils installId,
                                                        javax.inject.Provider<AppScopeResolver> securityDisclaimerShown,
                                                        ServerPropertiesPreferences buildFingerprint,
                                                        Scheduler passwordResetClient,
                                                        AnalyticsEventQueue pageStates) {
        // Only the positions tie each value to its constructor parameter, so this order must track
        // AppseeAnalyticsTracker's constructor.
        return new AppseeAnalyticsTracker(context, navigationManager, environment, navigationHost, buildVariantResolver, threadScope, sessionStore, urlExtractor, urlResolver, id, siteName, installId, securityDisclaimerShown, buildFingerprint, passwordResetClient, pageStates);
    }

    /**
     * Same as calling the constructor. No provider is resolved.
     */
    public static AnalyticsTrackerFactory create(Provider<LanguageProvider> contextProvider,
                                                       Provider<AppseePropertiesRepository> navigationManagerProvider,
                                                       Provider<AnalyticsRepository> environmentProvider,
                                                       Provider<SNAnalyticsFacade> navigationHostProvider,
                                                       Provider<AppseePreferences> buildVariantResolverProvider,
                                                       Provider<AppseeConsentController> threadScopeProvider,
                                                       Provider<UserPropertiesRepository> sessionStoreProvider,
                                                       Provider<RestClient> urlExtractorProvider,
                                                       Provider<ServiceNowAuthTokenProvider> urlResolverProvider,
                                                       Provider<com.zennetec.sdk.utils.UrlHelper> idProvider,
                                                       Provider<com.zennetec.sdk.properties.AnalyticsPropertiesRepo> siteNameProvider,
                                                       Provider<com.zennetec.sdk.utils.HashUtils> installIdProvider,
                                                       Provider<AppScopeResolver> securityDisclaimerShownProvider,
                                                       Provider<ServerPropertiesPreferences> buildFingerprintProvider,
                                                       Provider<Scheduler> passwordResetClientProvider,
                                                       Provider<AnalyticsEventQueue> pageStatesProvider) {
        return new AnalyticsTrackerFactory(contextProvider, navigationManagerProvider, environmentProvider, navigationHostProvider, buildVariantResolverProvider, threadScopeProvider, sessionStoreProvider, urlExtractorProvider, urlResolverProvider, idProvider, siteNameProvider, installIdProvider, securityDisclaimerShownProvider, buildFingerprintProvider, passwordResetClientProvider, pageStatesProvider);
    }

    /**
     * Builds a new tracker on every call and does no caching.
     */
    @Override
    public AppseeAnalyticsTracker get() {
        // securityDisclaimerShownProvider is passed without get(), unlike every other field.
        // Resolving it here would also require changing newInstance's parameter type.
        return newInstance(contextProvider.get(), navigationManagerProvider.get(), environmentProvider.get(), navigationHostProvider.get(), buildVariantResolverProvider.get(), threadScopeProvider.get(), sessionStoreProvider.get(), urlExtractorProvider.get(), urlResolverProvider.get(), idProvider.get(), siteNameProvider.get(), installIdProvider.get(), securityDisclaimerShownProvider, buildFingerprintProvider.get(), passwordResetClientProvider.get(), pageStatesProvider.get());
    }
}
