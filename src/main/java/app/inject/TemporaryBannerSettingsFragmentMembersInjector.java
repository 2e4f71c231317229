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
