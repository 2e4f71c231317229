/*
 * Sets the two injected fields of an SGVMockFragment. The analytics dependency is itself a
 * Provider, so the outer provider yields a provider that the fragment stores without resolving it.
 * The mock repository, by contrast, is resolved here. injectMembers sets analytics first, then the
 * repository.
 */
package com.zennetec.mobilesky.ui.mock;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.mock.SgvMockRepository;

public final class SGVMockFragmentMembersInjector implements dagger.MembersInjector<SGVMockFragment> {
    private final javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider;
    private final javax.inject.Provider<SgvMockRepository> mockProviderProvider;

    public SGVMockFragmentMembersInjector(javax.inject.Provider<javax.inject.Provider<AppseeAnalyticsTracker>> analyticsProviderProvider, javax.inject.Provider<SgvMockRepository> mockProviderProvider) {
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.mockProviderProvider = mockProviderProvider;
    }

    @Override
    public void injectMembers(SGVMockFragment instance) {
        injectAnalyticsProvider(instance, analyticsProviderProvider.get());
        injectMockProvider(instance, mockProviderProvider.get());
    }

    /**
     * Only the provider is stored, so no tracker is obtained during injection.
     */
    public static void injectAnalyticsProvider(SGVMockFragment instance, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectMockProvider(SGVMockFragment instance, SgvMockRepository mockProvider) {
        instance.mockProvider = mockProvider;
    }
}
