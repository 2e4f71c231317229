/*
 * A Dagger-style factory that builds an AppseeConsentController from five providers. The
 * constructor and create only store the providers, so nothing is resolved until get() is called.
 * Each get() call resolves four of the providers and passes them to newInstance, which creates a
 * new controller. The fifth provider is passed to the controller as is.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.ChatSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsProviderFactory implements Factory<AppseeConsentController> {

    private final Provider<AppseePropertiesRepository> configProvider;

    private final Provider<AppseeAnalyticsTracker> userProvider;

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private final Provider<AppseePreferences> endpointProvider;

    private final Provider<ChatSession> environmentProvider;

    /**
     * Providers are stored purely by position: the first through fifth parameters line up with the
     * controller's constructor arguments in the same order, so reordering them here or in create
     * changes which value lands where.
     */
    public AnalyticsProviderFactory(Provider<AppseePropertiesRepository> provider, Provider<AppseeAnalyticsTracker> provider2, Provider<AnalyticsRepository> provider3, Provider<AppseePreferences> provider4, Provider<ChatSession> provider5) {
        this.configProvider = provider;
        this.userProvider = provider2;
        this.analyticsRepositoryProvider = provider3;
        this.endpointProvider = provider4;
        this.environmentProvider = provider5;
    }

    public static AnalyticsProviderFactory create(Provider<AppseePropertiesRepository> provider, Provider<AppseeAnalyticsTracker> provider2, Provider<AnalyticsRepository> provider3, Provider<AppseePreferences> provider4, Provider<ChatSession> provider5) {
        return new AnalyticsProviderFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets a caller build the controller from already resolved values without any providers. Only
     * the tracker argument stays a provider, so the controller receives a handle it can resolve
     * later rather than an instance.
     */
    public static AppseeConsentController newInstance(AppseePropertiesRepository appseePropertiesRepository, javax.inject.Provider<AppseeAnalyticsTracker> provider, AnalyticsRepository analyticsRepository, AppseePreferences appseePreferences, ChatSession sessionComponent) {
        return new AppseeConsentController(appseePropertiesRepository, provider, analyticsRepository, appseePreferences, sessionComponent);
    }

    @Override
    public AppseeConsentController get() {
        // the tracker is handed over as a provider, not resolved here
        return newInstance(this.configProvider.get(), this.userProvider, this.analyticsRepositoryProvider.get(), this.endpointProvider.get(), this.environmentProvider.get());
    }
}
