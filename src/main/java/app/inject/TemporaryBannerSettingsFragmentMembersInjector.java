/*
 * Injects six fields into a TemporaryBannerSettingsFragment. injectMembers resolves each stored
 * javax.inject.Provider once and passes the result to a static setter. Three fields receive
 * dagger.internal.Provider objects, for the analytics tracker, banner preferences and theme
 * colors, so the fragment looks those values up only when it calls get() on them. The fragment
 * gets ThemeColors in three forms: a resolved value, a LiveData and a provider.
 */
package app.inject;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.snackbar.SnackbarAlertGrouper;

import com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.storage.TemporaryBannerPreferences;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class TemporaryBannerSettingsFragmentMembersInjector implements MembersInjector<TemporaryBannerSettingsFragment> {
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProviderProvider;
    private final javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider;
    /**
     * This is a two-level provider. The outer get() at injection yields
     * Provider<TemporaryBannerPreferences>, and the preferences are not requested until the
     * fragment calls get() on that stored provider.
     */
    private final javax.inject.Provider<Provider<TemporaryBannerPreferences>> preferenceProviderProvider;
    /**
     * Of the three ThemeColors routes, this is the only one resolved during injection. The field
     * it fills keeps that one object.
     */
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProviderProvider;

    public TemporaryBannerSettingsFragmentMembersInjector(javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProviderProvider, javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider, javax.inject.Provider<Provider<TemporaryBannerPreferences>> preferenceProviderProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<Provider<ThemeColors>> themeColorsProviderProvider) {
        this.appseeAnalyticsTrackerProviderProvider = appseeAnalyticsTrackerProviderProvider;
        this.messageManagerProvider = messageManagerProvider;
        this.preferenceProviderProvider = preferenceProviderProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themeColorsProviderProvider = themeColorsProviderProvider;
    }

    /**
     * The plain themeColorsProvider.get() runs before the LiveData and provider routes are
     * resolved. A throw at any step leaves the later fields unset.
     */
    @Override
    public void injectMembers(TemporaryBannerSettingsFragment instance) {
        injectAppseeAnalyticsTrackerProvider(instance, appseeAnalyticsTrackerProviderProvider.get());
        injectMessageManager(instance, messageManagerProvider.get());
        injectPreferenceProvider(instance, preferenceProviderProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectThemeColorsProvider(instance, themeColorsProviderProvider.get());
    }

    public static void injectAppseeAnalyticsTrackerProvider(TemporaryBannerSettingsFragment instance,
            Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
        instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    }

    /**
     * The field is named messageManager but holds a SnackbarAlertGrouper, and the setter stores it
     * as given.
     */
    public static void injectMessageManager(TemporaryBannerSettingsFragment instance,
            SnackbarAlertGrouper messageManager) {
        instance.messageManager = messageManager;
    }

    public static void injectPreferenceProvider(TemporaryBannerSettingsFragment instance,
            Provider<TemporaryBannerPreferences> preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    public static void injectThemeColors(TemporaryBannerSettingsFragment instance,
            ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

    public static void injectThemeColorsLiveData(TemporaryBannerSettingsFragment instance,
            LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectThemeColorsProvider(TemporaryBannerSettingsFragment instance,
            Provider<ThemeColors> themeColorsProvider) {
        instance.themeColorsProvider = themeColorsProvider;
    }
}
