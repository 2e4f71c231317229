/*
 * Builds VirtualAgentManager objects for Dagger. The constructor or create stores thirteen
 * providers. Each get() resolves them and passes the values by position to newInstance, which
 * calls the VirtualAgentManager constructor. Twelve dependencies are resolved at get() time. The
 * AnalyticsTracker provider is instead wrapped in a Lazy, so that tracker is built only when
 * VirtualAgentManager first asks for it.
 */
package com.zennetec.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.zennetec.nowchat.di.NowChatComponentProvider;

import app.auth.device.DeviceRegistrationManager;
import app.auth.device.WebViewClientNetworkTokenHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.support.CollectionPolicy;

import kotlinx.coroutines.CoroutineDispatcher;

import app.model.ActiveThemeColorsRepository;

import app.network2.TransactionSourceHeaders;

/**
 * Holds only providers and no built objects, so one factory can hand out any number of managers.
 * It adds no caching of its own.
 */
public final class VirtualAgentManagerFactory implements Factory<VirtualAgentManager> {
    private final Provider<Context> contextProvider;

    private final Provider<RestClient> proactiveMessageShowerProvider;

    private final Provider<TransactionSourceHeaders> proactiveMessageNotifierProvider;

    /**
     * The one field that get() does not unwrap: it becomes a dagger.Lazy of AnalyticsTracker
     * instead.
     */
    private final Provider<AnalyticsTracker> webViewClientProvider;

    private final Provider<EventSubject> proxyProvider;

    private final Provider<CollectionPolicy> virtualAgentJSBridgeProvider;

    private final Provider<DeviceRegistrationManager> contextualSearchManagerProvider;

    private final Provider<WebViewClientNetworkTokenHandler> checkoutDetailsPayloadProvider;

    private final Provider<NowChatComponentProvider> conversationMessageProvider;

    private final Provider<ActiveThemeColorsRepository> urlHandlerProvider;

    private final Provider<Gson> urlHelperProvider;

    private final Provider<CoroutineDispatcher> networkConnectivityMonitorProvider;

    private final Provider<SearchLauncher> redirectUrlReferenceListProvider;

    /**
     * The parameter order is the order that get() and newInstance use. Several names do not
     * describe their types; for example, contextualSearchManagerProvider carries a
     * DeviceRegistrationManager. Match by type when reordering.
     */
    public VirtualAgentManagerFactory(Provider<Context> contextProvider,
                             Provider<RestClient> proactiveMessageShowerProvider,
                             Provider<TransactionSourceHeaders> proactiveMessageNotifierProvider,
                             Provider<AnalyticsTracker> webViewClientProvider,
                             Provider<EventSubject> proxyProvider,
                             Provider<CollectionPolicy> virtualAgentJSBridgeProvider,
                             Provider<DeviceRegistrationManager> contextualSearchManagerProvider,
                             Provider<WebViewClientNetworkTokenHandler> checkoutDetailsPayloadProvider,
                             Provider<NowChatComponentProvider> conversationMessageProvider,
                             Provider<ActiveThemeColorsRepository> urlHandlerProvider,
                             Provider<Gson> urlHelperProvider,
                             Provider<CoroutineDispatcher> networkConnectivityMonitorProvider,
                             Provider<SearchLauncher> redirectUrlReferenceListProvider) {
        this.contextProvider = contextProvider;
        this.proactiveMessageShowerProvider = proactiveMessageShowerProvider;
        this.proactiveMessageNotifierProvider = proactiveMessageNotifierProvider;
        this.webViewClientProvider = webViewClientProvider;
        this.proxyProvider = proxyProvider;
        this.virtualAgentJSBridgeProvider = virtualAgentJSBridgeProvider;
        this.contextualSearchManagerProvider = contextualSearchManagerProvider;
        this.checkoutDetailsPayloadProvider = checkoutDetailsPayloadProvider;
        this.conversationMessageProvider = conversationMessageProvider;
        this.urlHandlerProvider = urlHandlerProvider;
        this.urlHelperProvider = urlHelperProvider;
        this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
        this.redirectUrlReferenceListProvider = redirectUrlReferenceListProvider;
    }

    /**
     * Each call creates a new VirtualAgentManager. Twelve providers have get() called at this
     * moment, so any failure while building those dependencies surfaces from this method.
     */
    @Override
    public VirtualAgentManager get() {
        // DoubleCheck.lazy turns webViewClientProvider into a dagger.Lazy. That Lazy calls the
        // provider on its first get() and returns the same AnalyticsTracker on later calls.
        return newInstance(contextProvider.get(), proactiveMessageShowerProvider.get(), proactiveMessageNotifierProvider.get(), dagger.internal.DoubleCheck.lazy(webViewClientProvider), proxyProvider.get(), virtualAgentJSBridgeProvider.get(), contextualSearchManagerProvider.get(), checkoutDetailsPayloadProvider.get(), conversationMessageProvider.get(), urlHandlerProvider.get(), urlHelperProvider.get(), networkConnectivityMonitorProvider.get(), redirectUrlReferenceListProvider.get());
    }

    /**
     * Equivalent to calling the constructor. It resolves nothing.
     */
    public static VirtualAgentManagerFactory create(Provider<Context> contextProvider,
                                                 Provider<RestClient> proactiveMessageShowerProvider,
                                                 Provider<TransactionSourceHeaders> proactiveMessageNotifierProvider,
                                                 Provider<AnalyticsTracker> webViewClientProvider,
                                                 Provider<EventSubject> proxyProvider,
                                                 Provider<CollectionPolicy> virtualAgentJSBridgeProvider,
                                                 Provider<DeviceRegistrationManager> contextualSearchManagerProvider,
                                                 Provider<WebViewClientNetworkTokenHandler> checkoutDetailsPayloadProvider,
                                                 Provider<NowChatComponentProvider> conversationMessageProvider,
                                                 Provider<ActiveThemeColorsRepository> urlHandlerProvider,
                                                 Provider<Gson> urlHelperProvider,
                                                 Provider<CoroutineDispatcher> networkConnectivityMonitorProvider,
                                                 Provider<SearchLauncher> redirectUrlReferenceListProvider) {
        return new VirtualAgentManagerFactory(contextProvider, proactiveMessageShowerProvider, proactiveMessageNotifierProvider, webViewClientProvider, proxyProvider, virtualAgentJSBridgeProvider, contextualSearchManagerProvider, checkoutDetailsPayloadProvider, conversationMessageProvider, urlHandlerProvider, urlHelperProvider, networkConnectivityMonitorProvider, redirectUrlReferenceListProvider);
    }

    /**
     * Takes finished values plus the one Lazy, so a manager can be built with no providers at all.
     * The argument order mirrors VirtualAgentManager's constructor.
     */
    public static VirtualAgentManager newInstance(Context context,
                                                  RestClient proactiveMessageShower,
                                                  TransactionSourceHeaders proactiveMessageNotifier,
                                                  dagger.Lazy<AnalyticsTracker> webViewClient,
                                                  EventSubject proxy, CollectionPolicy virtualAgentJSBridge,
                                                  DeviceRegistrationManager contextualSearchManager,
                                                  WebViewClientNetworkTokenHandler checkoutDetailsPayload,
                                                  NowChatComponentProvider conversationMessage,
                                                  ActiveThemeColorsRepository urlHandler, Gson urlHelper,
                                                  CoroutineDispatcher networkConnectivityMonitor,
                                                  SearchLauncher redirectUrlReferenceList) {
        return new VirtualAgentManager(context, proactiveMessageShower, proactiveMessageNotifier, webViewClient, proxy, virtualAgentJSBridge, contextualSearchManager, checkoutDetailsPayload, conversationMessage, urlHandler, urlHelper, networkConnectivityMonitor, redirectUrlReferenceList);
    }
}
