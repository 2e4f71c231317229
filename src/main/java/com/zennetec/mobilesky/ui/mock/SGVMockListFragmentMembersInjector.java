/*
 * Sets the three injected fields of an SGVMockListFragment through public static setters, which a
 * component can also call one at a time. injectMembers resolves each outer provider once per call,
 * in the order analytics, navigator, then mock repository. For analytics the resolved value is
 * itself a Provider, and it is stored unresolved, so no tracker is obtained during injection.
 */
package com.zennetec.mobilesky.ui.mock;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.mock.SgvMockRepository;

public final class SGVMockListFragmentMembersInjector implements dagger.MembersInjector<SGVMockListFragment> {
    private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
    private final javax.inject.Provider<DynamicMenuViewModel> navigatorProvider;
    private final javax.inject.Provider<SgvMockRepository> mockProviderProvider;

    public SGVMockListFragmentMembersInjector(javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<DynamicMenuViewModel> navigatorProvider, javax.inject.Provider<SgvMockRepository> mockProviderProvider) {
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.mockProviderProvider = mockProviderProvider;
    }

    @Override
    public void injectMembers(SGVMockListFragment instance) {
        // A get() that throws here stops injection and leaves the navigator and repository fields
        // unset.
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectMockProvider(instance, mockProviderProvider.get());
    }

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
