/*
 * Assigns eight dependencies to fields of a FavoritesFragment when Dagger calls injectMembers. The
 * constructor stores one javax.inject.Provider per field. injectMembers calls each provider's
 * get() once and hands the result to a static inject method, which writes the matching field. The
 * static methods can also be called on their own to set a single field. Two of the providers yield
 * dagger.internal.Provider objects rather than values, so the fragment keeps those providers and
 * resolves analytics and theme colors itself later.
 */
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

public final class FavoritesFragmentMembersInjector implements MembersInjector<FavoritesFragment> {
    /**
     * This is a provider of a provider, and injectMembers resolves only the outer level. The
     * fragment receives an unresolved Provider<AppseeAnalyticsTracker>, and the tracker itself is
     * not requested during injection.
     */
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsEventsProvider;
    private final javax.inject.Provider<EnvironmentLauncherOwner> environmentManagementLauncherProviderProvider;
    private final javax.inject.Provider<FavoriteScreenAnalytics> favoritesAdapterTrackerProvider;
    private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
    private final javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider;
    /**
     * Has the same two-level shape as analyticsEventsProvider. themeColorsLiveDataProvider instead
     * yields a LiveData the fragment can observe, so the fragment ends up with two separate routes
     * to ThemeColors.
     */
    private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FavoritesFragmentMembersInjector(javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsEventsProvider, javax.inject.Provider<EnvironmentLauncherOwner> environmentManagementLauncherProviderProvider, javax.inject.Provider<FavoriteScreenAnalytics> favoritesAdapterTrackerProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PerformanceTraceReporter> performanceTraceRepositoryProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.analyticsEventsProvider = analyticsEventsProvider;
        this.environmentManagementLauncherProviderProvider = environmentManagementLauncherProviderProvider;
        this.favoritesAdapterTrackerProvider = favoritesAdapterTrackerProvider;
        this.offlineModeTrackerProvider = offlineModeTrackerProvider;
        this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Fields are written in the listed order with one get() per field. If a get() throws, the
     * fields after it stay unset and the fragment is left partly injected. Calling injectMembers
     * again on the same fragment overwrites every field.
     */
    @Override
    public void injectMembers(FavoritesFragment instance) {
        injectAnalyticsEvents(instance, analyticsEventsProvider.get());
        injectEnvironmentManagementLauncherProvider(instance, environmentManagementLauncherProviderProvider.get());
        injectFavoritesAdapterTracker(instance, favoritesAdapterTrackerProvider.get());
        injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
        injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Stores the provider as given without calling get() on it. A null argument is stored as null.
     */
    public static void injectAnalyticsEvents(FavoritesFragment instance, Provider<AppseeAnalyticsTracker> analyticsEvents) {
        instance.analyticsEvents = analyticsEvents;
    }

    public static void injectEnvironmentManagementLauncherProvider(FavoritesFragment instance,
                                         EnvironmentLauncherOwner environmentLauncherOwner) {
        instance.environmentManagementLauncherProvider = environmentLauncherOwner;
    }

    public static void injectFavoritesAdapterTracker(FavoritesFragment instance,
                                       FavoriteScreenAnalytics favoritesAdapterTracker) {
        instance.favoritesAdapterTracker = favoritesAdapterTracker;
    }

    public static void injectOfflineModeTracker(FavoritesFragment instance,
                                     OfflineModeManager offlineModeTracker) {
        instance.offlineModeTracker = offlineModeTracker;
    }

    public static void injectPerformanceTraceRepository(FavoritesFragment instance,
                                        PerformanceTraceReporter performanceTraceRepository) {
        instance.performanceTraceRepository = performanceTraceRepository;
    }

    /**
     * Takes Provider<ThemeColors>, whereas the same-named method in
     * SettingsPreferencesFragmentMembersInjector takes LiveData<ThemeColors>. Calls to the two
     * methods cannot be swapped between the injectors.
     */
    public static void injectThemeColors(FavoritesFragment instance,
                                       Provider<ThemeColors> themeColors) {
        instance.themeColors = themeColors;
    }

    public static void injectThemeColorsLiveData(FavoritesFragment instance,
                                               LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectViewModelFactory(FavoritesFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
