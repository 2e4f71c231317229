package app.inject;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.snackbar.SnackbarAlertGrouper;

import com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.storage.TemporaryBannerPreferences;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Field injection for TemporaryBannerSettingsFragment. Theme colors arrive in three forms: a
 * direct value, a LiveData and a Provider. Each goes to its own field, and none is derived from
 * another.
 */
public final class TemporaryBannerSettingsFragmentMembersInjector implements MembersInjector<TemporaryBannerSettingsFragment> {
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProvider;
    private final javax.inject.Provider<SnackbarAlertGrouper> storageProvider;
    private final javax.inject.Provider<Provider<TemporaryBannerPreferences>> storageStateProvider;
    private final javax.inject.Provider<ThemeColors> bannerModelProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> durationLiveDataProvider;
    private final javax.inject.Provider<Provider<ThemeColors>> bannerStateProvider;

    public TemporaryBannerSettingsFragmentMembersInjector(javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsProvider, javax.inject.Provider<SnackbarAlertGrouper> storageProvider, javax.inject.Provider<Provider<TemporaryBannerPreferences>> storageStateProvider, javax.inject.Provider<ThemeColors> bannerModelProvider, javax.inject.Provider<LiveData<ThemeColors>> durationLiveDataProvider, javax.inject.Provider<Provider<ThemeColors>> bannerStateProvider) {
        this.analyticsProvider = analyticsProvider;
        this.storageProvider = storageProvider;
        this.storageStateProvider = storageStateProvider;
        this.bannerModelProvider = bannerModelProvider;
        this.durationLiveDataProvider = durationLiveDataProvider;
        this.bannerStateProvider = bannerStateProvider;
    }

    @Override
    public void injectMembers(TemporaryBannerSettingsFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectStorage(instance, storageProvider.get());
        injectStorageState(instance, storageStateProvider.get());
        injectBannerModel(instance, bannerModelProvider.get());
        injectDurationLiveData(instance, durationLiveDataProvider.get());
        injectBannerState(instance, bannerStateProvider.get());
    }

    public static void injectAnalytics(TemporaryBannerSettingsFragment instance,
            Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
        instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    }

    public static void injectStorage(TemporaryBannerSettingsFragment instance,
            SnackbarAlertGrouper messageManager) {
        instance.messageManager = messageManager;
    }

    /**
     * The preferences come through a Provider, so the fragment has to call get() for each read.
     */
    public static void injectStorageState(TemporaryBannerSettingsFragment instance,
            Provider<TemporaryBannerPreferences> preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    /**
     * A direct ThemeColors value captured once at injection, unlike the Provider and LiveData
     * fields below.
     */
    public static void injectBannerModel(TemporaryBannerSettingsFragment instance,
            ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

    public static void injectDurationLiveData(TemporaryBannerSettingsFragment instance,
            LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectBannerState(TemporaryBannerSettingsFragment instance,
            Provider<ThemeColors> themeColorsProvider) {
        instance.themeColorsProvider = themeColorsProvider;
    }
}
