/*
 * Static setters that each write one dependency into a field of an AlpFragment. The class has no
 * injectMembers method, so the caller decides which setters run. Each setter performs a plain
 * assignment with no null check, so the fragment keeps whatever reference is passed, and a second
 * call replaces the first. Theme, network, deep-link, offline, chart and document collaborators
 * each arrive through their own setter.
 */
package com.zennetec.mobilesky.ui.homepage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.actions.CacheKeyResolver;
import app.homepage.ChartLayoutResolver;
import app.homepage2.SectionViewTypeResolver;
import app.model.ThemeColors;
import app.theme2.ThemeErrorPresenter;
import app.theme2.ThemeRepository;
import app.toolbar.NetworkErrorHandler;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.search.GlobalSearchLauncher;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import talronor.PerformanceTraceReporter;

import environment.EnvironmentLauncherOwner;

import app.nass.ThemeHelper;

import app.resources2.OfflineModeManager;

import javax.inject.Provider;

import cards.MobileCardsPropertyProvider;

public final class AlpFragment_MembersInjector {

    /**
     * Stores a ViewModelProvider.Factory rather than a view model, so running this setter creates
     * nothing.
     */
    public static void injectViewModelFactory(AlpFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores the javax.inject.Provider itself, so no tracker is obtained at injection time. One is
     * fetched only when get is later called on the stored provider, and successive calls may
     * return different instances depending on the binding.
     */
    public static void injectAnalyticsTrackerProvider(AlpFragment instance,
            Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
        instance.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Also stores a provider, so each get can return the ThemeColors current at that moment rather
     * than a value fixed when this setter ran.
     */
    public static void injectThemeColorsProvider(AlpFragment instance,
            Provider<ThemeColors> themeColorsProvider) {
        instance.themeColorsProvider = themeColorsProvider;
    }

    /**
     * Stores a LiveData of Boolean, whose value can change after injection, unlike the plain
     * references set by most of the other setters.
     */
    public static void injectStateLiveData(AlpFragment instance,
            LiveData<Boolean> stateLiveData) {
        instance.stateLiveData = stateLiveData;
    }

    public static void injectVirtualAgentManager(AlpFragment instance,
            VirtualAgentManager virtualAgentManager) {
        instance.virtualAgentManager = virtualAgentManager;
    }

    /**
     * The DynamicMenuViewModel arrives here as a ready instance, separate from the factory set by
     * injectViewModelFactory.
     */
    public static void injectDynamicMenuViewModel(AlpFragment instance,
            DynamicMenuViewModel dynamicMenuViewModel) {
        instance.dynamicMenuViewModel = dynamicMenuViewModel;
    }

    public static void injectThemeRepository(AlpFragment instance, ThemeRepository themeRepository) {
        instance.themeRepository = themeRepository;
    }

    public static void injectThemeErrorPresenter(AlpFragment instance,
            ThemeErrorPresenter themeErrorPresenter) {
        instance.themeErrorPresenter = themeErrorPresenter;
    }

    public static void injectNetworkErrorHandler(AlpFragment instance,
            NetworkErrorHandler networkErrorHandler) {
        instance.networkErrorHandler = networkErrorHandler;
    }

    public static void injectNetworkConnectivityMonitor(AlpFragment instance,
            NetworkConnectivityMonitor networkConnectivityMonitor) {
        instance.networkConnectivityMonitor = networkConnectivityMonitor;
    }

    public static void injectDeepLinkHandler(AlpFragment instance,
            DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    public static void injectPerformanceTraceReporter(AlpFragment instance,
            PerformanceTraceReporter performanceTraceReporter) {
        instance.performanceTraceReporter = performanceTraceReporter;
    }

    public static void injectApiVersion(AlpFragment instance, ApiVersion apiVersion) {
        instance.apiVersion = apiVersion;
    }

    /**
     * MobileCardsPropertyProvider is stored as a plain dependency, not as a javax.inject.Provider,
     * despite its name.
     */
    public static void injectMobileCardsPropertyProvider(AlpFragment instance,
            MobileCardsPropertyProvider mobileCardsPropertyProvider) {
        instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
    }

    public static void injectCacheKeyResolver(AlpFragment instance,
            CacheKeyResolver cacheKeyResolver) {
        instance.cacheKeyResolver = cacheKeyResolver;
    }

    public static void injectSectionViewTypeResolver(AlpFragment instance,
            SectionViewTypeResolver sectionViewTypeResolver) {
        instance.sectionViewTypeResolver = sectionViewTypeResolver;
    }

    public static void injectChartLayoutResolver(AlpFragment instance, ChartLayoutResolver chartLayoutResolver) {
        instance.chartLayoutResolver = chartLayoutResolver;
    }

    public static void injectEnvironmentLauncherOwner(AlpFragment instance,
            EnvironmentLauncherOwner environmentLauncherOwner) {
        instance.environmentLauncherOwner = environmentLauncherOwner;
    }

    public static void injectZenmeTixRepo(AlpFragment instance,
            ZenmeTixRepo zenmeTixRepo) {
        instance.zenmeTixRepo = zenmeTixRepo;
    }

    public static void injectGlobalSearchLauncher(AlpFragment instance,
            GlobalSearchLauncher globalSearchLauncher) {
        instance.globalSearchLauncher = globalSearchLauncher;
    }

    /**
     * ThemeHelper here is the same type that QuickActionsFragment receives through field
     * injection.
     */
    public static void injectThemeHelper(AlpFragment instance, ThemeHelper themeHelper) {
        instance.themeHelper = themeHelper;
    }

    public static void injectOfflineImageLoader(AlpFragment instance,
            OfflineImageLoader offlineImageLoader) {
        instance.offlineImageLoader = offlineImageLoader;
    }

    /**
     * The DeepLinkRouter set here is a separate field from the DeepLinkHandler set by
     * injectDeepLinkHandler, and the fragment holds both.
     */
    public static void injectDeepLinkRouter(AlpFragment instance, DeepLinkRouter deepLinkRouter) {
        instance.deepLinkRouter = deepLinkRouter;
    }
    public static void injectOfflineModeManager(AlpFragment instance,
            OfflineModeManager offlineModeManager) {
        instance.offlineModeManager = offlineModeManager;
    }

    /**
     * DocumentRepository and ChartReportRepository are written fully qualified because they are
     * not imported; both come from the repository package.
     */
    public static void injectDocumentRepository(AlpFragment instance,
            com.zennetec.mobilesky.repository.DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    public static void injectChartReportRepository(AlpFragment instance,
            com.zennetec.mobilesky.repository.ChartReportRepository chartReportRepository) {
        instance.chartReportRepository = chartReportRepository;
    }
}
