/*
 * Supplies AnalyticsEventTracker objects to the Dagger graph. It stores a provider of the
 * analytics tracker and hands that provider, still unresolved, to each new AnalyticsEventTracker.
 * Every get call therefore builds a fresh tracker wrapper without asking for a tracker itself.
 */
package app.di.customMap;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsProvider implements Factory<AnalyticsEventTracker> {
    private final Provider<AppseeAnalyticsTracker> analytics;

    public AnalyticsProvider(Provider<AppseeAnalyticsTracker> provider) {
        this.analytics = provider;
    }

    public static AnalyticsProvider create(Provider<AppseeAnalyticsTracker> provider) {
        return new AnalyticsProvider(provider);
    }

    public static AnalyticsEventTracker newInstance(javax.inject.Provider<AppseeAnalyticsTracker> provider) {
        return new AnalyticsEventTracker(provider);
    }

    @Override
    public AnalyticsEventTracker get() {
        return newInstance(this.analytics);
    }
}
