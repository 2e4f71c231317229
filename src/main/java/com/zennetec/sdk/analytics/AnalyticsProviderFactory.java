package com.zennetec.sdk.analytics;

import com.zennetec.sdk.SessionComponent;

import lw.e_2;
import lw.k;

/**
 * Builds an AppseeConsentController from five injected providers; every dependency except the
 * tracker is resolved on each get() call.
 */
public final class AnalyticsProviderFactory implements e_2<AppseeConsentController> {

    private final k<AppseePropertiesRepository> configProvider;

    private final k<AppseeAnalyticsTracker> userProvider;

    private final k<AnalyticsRepository> analyticsRepositoryProvider;

    private final k<AppseePreferences> endpointProvider;

    private final k<SessionComponent> environmentProvider;

    public AnalyticsProviderFactory(k<AppseePropertiesRepository> provider, k<AppseeAnalyticsTracker> provider2, k<AnalyticsRepository> provider3, k<AppseePreferences> provider4, k<SessionComponent> provider5) {
        this.configProvider = provider;
        this.userProvider = provider2;
        this.analyticsRepositoryProvider = provider3;
        this.endpointProvider = provider4;
        this.environmentProvider = provider5;
    }

    /**
     * Static creation helper; it only forwards the five providers to the constructor in the same
     * order.
     */
    public static AnalyticsProviderFactory create(k<AppseePropertiesRepository> provider, k<AppseeAnalyticsTracker> provider2, k<AnalyticsRepository> provider3, k<AppseePreferences> provider4, k<SessionComponent> provider5) {
        return new AnalyticsProviderFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The tracker is taken as an oy.b rather than an instance, so AppseeConsentController decides
     * when, or whether, to resolve it.
     */
    public static AppseeConsentController newInstance(AppseePropertiesRepository appseePropertiesRepository, oy.b<AppseeAnalyticsTracker> provider, AnalyticsRepository analyticsRepository, AppseePreferences appseePreferences, SessionComponent sessionComponent) {
        return new AppseeConsentController(appseePropertiesRepository, provider, analyticsRepository, appseePreferences, sessionComponent);
    }

    @Override
    public AppseeConsentController get() {
        // the tracker is handed over as a provider, not resolved here
        return newInstance(this.configProvider.get(), this.userProvider, this.analyticsRepositoryProvider.get(), this.endpointProvider.get(), this.environmentProvider.get());
    }
}
