package com.zennetec.mobilesky.ui.mock;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.mock.SgvMockRepository;

/**
 * Assigns the list fragment's injected fields. The navigator is set here, but the fragment
 * navigates through the screen stack manager instead.
 */
public final class SGVMockListFragmentMembersInjector implements dagger.MembersInjector<SGVMockListFragment> {
    public static void injectAnalyticsProvider(SGVMockListFragment instance, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectNavigator(SGVMockListFragment instance, DynamicMenuViewModel navigator) {
        instance.navigator = navigator;
    }

    public static void injectMockProvider(SGVMockListFragment instance, SgvMockRepository mockProvider) {
        instance.mockProvider = mockProvider;
    }
}
