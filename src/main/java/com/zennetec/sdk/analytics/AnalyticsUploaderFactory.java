/*
 * A Dagger factory for AnalyticsUploader. Its seven providers are stored at construction and all
 * resolved on each get(), which passes the values to newInstance and from there to the uploader's
 * constructor. That constructor registers the uploader with the resolved
 * BackgroundLifecycleObserver. Every get() therefore builds a new uploader with its own empty
 * queue and also adds one more background listener.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import lifecycle.BackgroundLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class AnalyticsUploaderFactory implements Factory<AnalyticsUploader> {
    private final Provider<RestClient> restClientProvider;

    private final Provider<UserPropertiesRepository> userPropertiesRepositoryProvider;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<ChatSession> chatSessionProvider;

    private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Resolved on every get(). The uploader built in that call registers itself with the observer
     * obtained here.
     */
    private final Provider<BackgroundLifecycleObserver> lifecycleObserverProvider;

    public AnalyticsUploaderFactory(Provider<RestClient> restClientProvider,
                                    Provider<UserPropertiesRepository> userPropertiesRepositoryProvider,
                                    Provider<AuthenticationManager> authenticationManagerProvider,
                                    Provider<ChatSession> chatSessionProvider,
                                    Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
                                    Provider<Scheduler> ioSchedulerProvider,
                                    Provider<BackgroundLifecycleObserver> lifecycleObserverProvider) {
        this.restClientProvider = restClientProvider;
        this.userPropertiesRepositoryProvider = userPropertiesRepositoryProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.chatSessionProvider = chatSessionProvider;
        this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.lifecycleObserverProvider = lifecycleObserverProvider;
    }

    @Override
    public AnalyticsUploader get() {
        // Resolution follows the parameter order. An exception from any provider stops
        // construction, so no uploader is created or registered.
        return newInstance(restClientProvider.get(), userPropertiesRepositoryProvider.get(), authenticationManagerProvider.get(), chatSessionProvider.get(), networkConnectivityMonitorProvider.get(), ioSchedulerProvider.get(), lifecycleObserverProvider.get());
    }

    /**
     * Only wraps the providers. Nothing is resolved or registered until get().
     */
    public static AnalyticsUploaderFactory create(Provider<RestClient> restClientProvider,
                                                        Provider<UserPropertiesRepository> userPropertiesRepositoryProvider,
                                                        Provider<AuthenticationManager> authenticationManagerProvider,
                                                        Provider<ChatSession> chatSessionProvider,
                                                        Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider,
                                                        Provider<Scheduler> ioSchedulerProvider,
                                                        Provider<BackgroundLifecycleObserver> lifecycleObserverProvider) {
        return new AnalyticsUploaderFactory(restClientProvider, userPropertiesRepositoryProvider, authenticationManagerProvider, chatSessionProvider, networkConnectivityMonitorProvider, ioSchedulerProvider, lifecycleObserverProvider);
    }

    /**
     * Calling this directly also registers the new uploader with the given observer, because
     * registration happens inside the AnalyticsUploader constructor.
     */
    public static AnalyticsUploader newInstance(RestClient restClient,
                                                 UserPropertiesRepository userPropertiesRepository,
                                                 AuthenticationManager authenticationManager,
                                                 ChatSession chatSession,
                                                 NetworkConnectivityMonitor networkConnectivityMonitor,
                                                 Scheduler ioScheduler, BackgroundLifecycleObserver lifecycleObserver) {
        return new AnalyticsUploader(restClient, userPropertiesRepository, authenticationManager, chatSession, networkConnectivityMonitor, ioScheduler, lifecycleObserver);
    }
}
