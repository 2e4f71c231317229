/*
 * Fills the fragment's analytics tracker field: injectMembers passes the held provider to the
 * static method, which assigns it to the field.
 */
package com.zennetec.mobilesky.ui.now_data_visualization;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

/**
 * Dagger member injection for NowDataVisualizationTemplateFragment (its own field; the fields of
 * FavorableDocumentFragment and its supertypes come from their injectors).
 */
public final class NowDataVisualizationTemplateFragment_MembersInjector
        implements MembersInjector<NowDataVisualizationTemplateFragment> {

    /**
     * Given at construction; every injection hands over this same provider.
     */
    private final javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

    public NowDataVisualizationTemplateFragment_MembersInjector(
            javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    }

    @Override
    public void injectMembers(NowDataVisualizationTemplateFragment instance) {
        injectAppseeAnalyticsTracker(instance, appseeAnalyticsTrackerProvider);
    }

    public static void injectAppseeAnalyticsTracker(NowDataVisualizationTemplateFragment instance,
            javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
        // The provider itself is stored, not a tracker, so the fragment calls get() when it needs
        // one.
        instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
    }
}
