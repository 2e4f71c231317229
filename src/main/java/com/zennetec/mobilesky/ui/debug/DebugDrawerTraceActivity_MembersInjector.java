package com.zennetec.mobilesky.ui.debug;

import com.zennetec.sdk.ApiVersion;

import dagger.MembersInjector;

import talronor.DebugTraceRepository;

/**
 * Dagger member injection for the two DebugDrawerTraceActivity fields that
 * DebugDrawerTraceActivityInjector has no setter for: the trace repository (the singleton the debug
 * drawer records into) and the API version. The other fields are set by DebugDrawerTraceActivityInjector.
 */
public final class DebugDrawerTraceActivity_MembersInjector implements MembersInjector<DebugDrawerTraceActivity> {

    private final javax.inject.Provider<DebugTraceRepository> debugTraceRepositoryProvider;
    private final javax.inject.Provider<ApiVersion> apiVersionProvider;

    public DebugDrawerTraceActivity_MembersInjector(javax.inject.Provider<DebugTraceRepository> debugTraceRepositoryProvider,
            javax.inject.Provider<ApiVersion> apiVersionProvider) {
        this.debugTraceRepositoryProvider = debugTraceRepositoryProvider;
        this.apiVersionProvider = apiVersionProvider;
    }

    @Override
    public void injectMembers(DebugDrawerTraceActivity instance) {
        injectDebugTraceRepository(instance, debugTraceRepositoryProvider.get());
        injectApiVersion(instance, apiVersionProvider.get());
    }

    public static void injectDebugTraceRepository(DebugDrawerTraceActivity instance, DebugTraceRepository debugTraceRepository) {
        instance.debugTraceRepository = debugTraceRepository;
    }

    public static void injectApiVersion(DebugDrawerTraceActivity instance, ApiVersion apiVersion) {
        instance.apiVersion = apiVersion;
    }
}
