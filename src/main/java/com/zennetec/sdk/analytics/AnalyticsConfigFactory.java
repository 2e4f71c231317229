/*
 * Supplies AppseePropertiesRepository instances through Dagger's Factory interface. The six
 * providers, stored by the constructor or by create, are all resolved on every get() and passed in
 * order to newInstance, which calls the repository constructor. Nothing is cached, so each get()
 * yields a new repository.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;
import android.content.res.Resources;

import com.zennetec.sdk.AppConstants;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo;
import com.zennetec.sdk.utils.UrlHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsConfigFactory implements Factory<AppseePropertiesRepository> {
    private final Provider<AnalyticsPropertiesRepo> analyticsPropertiesRepoProvider;

    /**
     * Resolving this in get() obtains a ChatSession, so building a repository also builds or
     * fetches the session.
     */
    private final Provider<ChatSession> chatSessionProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<UrlHelper> urlHelperProvider;

    private final Provider<Context> contextProvider;

    private final Provider<AppConstants> appConstantsProvider;

    public AnalyticsConfigFactory(Provider<AnalyticsPropertiesRepo> analyticsPropertiesRepoProvider,
                                  Provider<ChatSession> chatSessionProvider,
                                  Provider<Resources> resourcesProvider,
                                  Provider<UrlHelper> urlHelperProvider,
                                  Provider<Context> contextProvider,
                                  Provider<AppConstants> appConstantsProvider) {
        this.analyticsPropertiesRepoProvider = analyticsPropertiesRepoProvider;
        this.chatSessionProvider = chatSessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.urlHelperProvider = urlHelperProvider;
        this.contextProvider = contextProvider;
        this.appConstantsProvider = appConstantsProvider;
    }

    @Override
    public AppseePropertiesRepository get() {
        // The argument order must match newInstance. All six types differ and none is a subtype of
        // another among Resources and Context, so a swap fails to compile.
        return newInstance(analyticsPropertiesRepoProvider.get(), chatSessionProvider.get(), resourcesProvider.get(), urlHelperProvider.get(), contextProvider.get(), appConstantsProvider.get());
    }

    public static AnalyticsConfigFactory create(Provider<AnalyticsPropertiesRepo> analyticsPropertiesRepoProvider,
                                                      Provider<ChatSession> chatSessionProvider,
                                                      Provider<Resources> resourcesProvider,
                                                      Provider<UrlHelper> urlHelperProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<AppConstants> appConstantsProvider) {
        return new AnalyticsConfigFactory(analyticsPropertiesRepoProvider, chatSessionProvider, resourcesProvider, urlHelperProvider, contextProvider, appConstantsProvider);
    }

    /**
     * Builds the repository directly from finished values, with no providers involved.
     */
    public static AppseePropertiesRepository newInstance(AnalyticsPropertiesRepo analyticsPropertiesRepo,
                                                          ChatSession chatSession,
                                                          Resources resources,
                                                          UrlHelper urlHelper,
                                                          Context context,
                                                          AppConstants appConstants) {
        return new AppseePropertiesRepository(analyticsPropertiesRepo, chatSession, resources, urlHelper, context, appConstants);
    }
}
