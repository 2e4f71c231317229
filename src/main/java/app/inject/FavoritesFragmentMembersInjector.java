package app.inject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import talronor.PerformanceTraceReporter;

import environment.EnvironmentLauncherOwner;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Sets dependencies on a FavoritesFragment created elsewhere. Each static method writes one field
 * and does nothing else, so calls can come in any order. Each call overwrites any earlier value
 * and runs no null check.
 */
public final class FavoritesFragmentMembersInjector implements MembersInjector<FavoritesFragment> {
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProvider;
    private final javax.inject.Provider<EnvironmentLauncherOwner> sessionLinkProvider;
    private final javax.inject.Provider<FavoriteScreenAnalytics> menuItemsProvider;
    private final javax.inject.Provider<OfflineModeManager> sessionProvider;
    private final javax.inject.Provider<PerformanceTraceReporter> navigationProvider;
    private final javax.inject.Provider<Provider<ThemeColors>> menuStateProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> favoritesLiveDataProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FavoritesFragmentMembersInjector(javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProvider, javax.inject.Provider<EnvironmentLauncherOwner> sessionLinkProvider, javax.inject.Provider<FavoriteScreenAnalytics> menuItemsProvider, javax.inject.Provider<OfflineModeManager> sessionProvider, javax.inject.Provider<PerformanceTraceReporter> navigationProvider, javax.inject.Provider<Provider<ThemeColors>> menuStateProvider, javax.inject.Provider<LiveData<ThemeColors>> favoritesLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.sessionLinkProvider = sessionLinkProvider;
        this.menuItemsProvider = menuItemsProvider;
        this.sessionProvider = sessionProvider;
        this.navigationProvider = navigationProvider;
        this.menuStateProvider = menuStateProvider;
        this.favoritesLiveDataProvider = favoritesLiveDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(FavoritesFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectSessionLink(instance, sessionLinkProvider.get());
        injectMenuItems(instance, menuItemsProvider.get());
        injectSession(instance, sessionProvider.get());
        injectNavigation(instance, navigationProvider.get());
        injectMenuState(instance, menuStateProvider.get());
        injectFavoritesLiveData(instance, favoritesLiveDataProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Stores the Provider itself, not an instance. The fragment has to call get() when it needs a
     * tracker.
     */
    public static void injectAnalytics(FavoritesFragment instance, Provider<AppseeAnalyticsTracker> analyticsEvents) {
        instance.analyticsEvents = analyticsEvents;
    }

    public static void injectSessionLink(FavoritesFragment instance,
                                         EnvironmentLauncherOwner environmentLauncherOwner) {
        instance.environmentManagementLauncherProvider = environmentLauncherOwner;
    }

    public static void injectMenuItems(FavoritesFragment instance,
                                       FavoriteScreenAnalytics favoritesAdapterTracker) {
        instance.favoritesAdapterTracker = favoritesAdapterTracker;
    }

    public static void injectSession(FavoritesFragment instance,
                                     OfflineModeManager offlineModeTracker) {
        instance.offlineModeTracker = offlineModeTracker;
    }

    public static void injectNavigation(FavoritesFragment instance,
                                        PerformanceTraceReporter performanceTraceRepository) {
        instance.performanceTraceRepository = performanceTraceRepository;
    }

    /**
     * Holds the Provider and not the ThemeColors it returns, so the fragment reads colors only
     * when it asks for them.
     */
    public static void injectMenuState(FavoritesFragment instance,
                                       Provider<ThemeColors> themeColors) {
        instance.themeColors = themeColors;
    }

    /**
     * A LiveData holder. The fragment has to observe it to see later theme changes.
     */
    public static void injectFavoritesLiveData(FavoritesFragment instance,
                                               LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectViewModelFactory(FavoritesFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
